/*
 * Reconstructs SinaComment objects from a Parcel through their Parcel constructor.
 */
package com.teltario.socialnetwork.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

class SinaCommentCreator implements Parcelable.Creator {

    @Override
    public SinaComment[] newArray(int size) {
        // New array slots are all null.
        return new SinaComment[size];
    }

    @Override
    public SinaComment createFromParcel(Parcel in) {
        return new SinaComment(in);
    }
}
