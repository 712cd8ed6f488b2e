/*
 * Builds PostResponse objects for PostResponse.CREATOR, which the callback Stub uses to decode a
 * PostResponse; newArray allocates arrays.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

class PostResponseCreator implements Parcelable.Creator<PostResponse> {

    @Override
    public PostResponse createFromParcel(Parcel in) {
        return new PostResponse(in);
    }

    @Override
    public PostResponse[] newArray(int size) {
        return new PostResponse[size];
    }
}
