/*
 * Rebuilds DetailSinaComment objects from parcels, through the Parcel constructor, and allocates
 * typed arrays of them for the Android Parcelable framework.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class DetailSinaCommentCreator
    implements Parcelable.Creator<DetailSinaComment>
{
    public DetailSinaComment[] newArray(int size)
    {
        return new DetailSinaComment[size];
    }
    
    public DetailSinaComment createFromParcel(Parcel in)
    {
        return new DetailSinaComment(in);
    }
}
