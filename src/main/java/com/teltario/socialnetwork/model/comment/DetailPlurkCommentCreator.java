/*
 * Used through DetailPlurkComment.CREATOR so that the Android Parcelable framework can rebuild
 * comments with the Parcel constructor and allocate typed arrays of them.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class DetailPlurkCommentCreator
    implements Parcelable.Creator<DetailPlurkComment>
{
    public DetailPlurkComment[] newArray(int size)
    {
        return new DetailPlurkComment[size];
    }
    
    public DetailPlurkComment createFromParcel(Parcel in)
    {
        return new DetailPlurkComment(in);
    }
}
