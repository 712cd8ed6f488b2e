/*
 * Rebuilds DetailPicasaComment objects from parcels, through the Parcel constructor, and allocates
 * typed arrays of them for the Android Parcelable framework.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class DetailPicasaCommentCreator
    implements Parcelable.Creator<DetailPicasaComment>
{
    public DetailPicasaComment[] newArray(int size)
    {
        return new DetailPicasaComment[size];
    }
    
    public DetailPicasaComment createFromParcel(Parcel in)
    {
        return new DetailPicasaComment(in);
    }
}
