/*
 * Used through DetailFacebookComment.CREATOR so that the Android Parcelable framework can rebuild
 * comments with the Parcel constructor and allocate typed arrays of them.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class DetailFacebookCommentCreator
    implements Parcelable.Creator<DetailFacebookComment>
{
    public DetailFacebookComment[] newArray(int size)
    {
        return new DetailFacebookComment[size];
    }
    
    public DetailFacebookComment createFromParcel(Parcel in)
    {
        return new DetailFacebookComment(in);
    }
}
