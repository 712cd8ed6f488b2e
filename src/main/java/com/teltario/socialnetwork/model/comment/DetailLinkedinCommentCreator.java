/*
 * Used through DetailLinkedinComment.CREATOR so that the Android Parcelable framework can rebuild
 * comments with the Parcel constructor and allocate typed arrays of them.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class DetailLinkedinCommentCreator
    implements Parcelable.Creator<DetailLinkedinComment>
{
    public DetailLinkedinComment[] newArray(int size)
    {
        return new DetailLinkedinComment[size];
    }
    
    public DetailLinkedinComment createFromParcel(Parcel in)
    {
        return new DetailLinkedinComment(in);
    }
}
