/*
 * Used through DetailRenrenComment.CREATOR so that the Android Parcelable framework can rebuild
 * comments with the Parcel constructor and allocate typed arrays of them.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class DetailRenrenCommentCreator
    implements Parcelable.Creator<DetailRenrenComment>
{
    public DetailRenrenComment[] newArray(int size)
    {
        return new DetailRenrenComment[size];
    }
    
    public DetailRenrenComment createFromParcel(Parcel in)
    {
        return new DetailRenrenComment(in);
    }
}
