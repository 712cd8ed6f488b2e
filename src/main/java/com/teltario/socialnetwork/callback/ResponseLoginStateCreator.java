/*
 * Rebuilds ResponseLoginState objects from an Android Parcel by passing the Parcel to their
 * constructor, and allocates typed arrays of the requested size.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

class ResponseLoginStateCreator implements Parcelable.Creator {
    public ResponseLoginState createFromParcel(Parcel in) {
        return new ResponseLoginState(in);
    }

    public ResponseLoginState[] newArray(int size) {
        return new ResponseLoginState[size];
    }
}
