/*
 * Turns Parcel data back into FlickrComment instances by calling their Parcel constructor.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class FlickrCommentCreator implements Parcelable.Creator {

    @Override
    public FlickrComment[] newArray(int size) {
        // Every slot of the new array is null.
        return new FlickrComment[size];
    }

    @Override
    public FlickrComment createFromParcel(Parcel in) {
        return new FlickrComment(in);
    }
}
