/*
 * Rebuilds FacebookComment objects from a Parcel through the comment's own Parcel constructor, and
 * allocates typed arrays for them.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class FacebookCommentCreator implements Parcelable.Creator {

    @Override
    public FacebookComment[] newArray(int size) {
        // Every slot starts null.
        return new FacebookComment[size];
    }

    @Override
    public FacebookComment createFromParcel(Parcel in) {
        return new FacebookComment(in);
    }
}
