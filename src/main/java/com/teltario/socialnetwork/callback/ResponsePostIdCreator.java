/*
 * Recreates ResponsePostId instances from a Parcel via the class's Parcel constructor and supplies
 * correctly typed arrays for unmarshalling.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

class ResponsePostIdCreator implements Parcelable.Creator {
    public ResponsePostId createFromParcel(Parcel in) {
        return new ResponsePostId(in);
    }

    public ResponsePostId[] newArray(int size) {
        return new ResponsePostId[size];
    }
}
