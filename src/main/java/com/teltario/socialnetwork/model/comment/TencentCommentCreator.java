/*
 * Restores TencentComment objects from a Parcel using their Parcel constructor.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class TencentCommentCreator implements Parcelable.Creator {

    @Override
    public TencentComment[] newArray(int size) {
        // Each slot of the returned array is null.
        return new TencentComment[size];
    }

    @Override
    public TencentComment createFromParcel(Parcel in) {
        return new TencentComment(in);
    }
}
