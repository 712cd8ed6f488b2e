/*
 * Recreates plain SocialNetworkComment objects from a Parcel; anything read through this creator
 * comes back as the base type, not a subclass.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class SocialNetworkCommentCreator implements Parcelable.Creator {

    @Override
    public SocialNetworkComment[] newArray(int size) {
        return new SocialNetworkComment[size];
    }

    @Override
    public SocialNetworkComment createFromParcel(Parcel in) {
        return new SocialNetworkComment(in);
    }
}
