/*
 * Builds CurrentLoginResponse objects for Parcelable: createFromParcel hands the Parcel to the
 * constructor that reads the typed list, and newArray allocates arrays.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

class CurrentLoginResponseCreator implements Parcelable.Creator<CurrentLoginResponse> {

    @Override
    public CurrentLoginResponse createFromParcel(Parcel in) {
        return new CurrentLoginResponse(in);
    }

    @Override
    public CurrentLoginResponse[] newArray(int size) {
        return new CurrentLoginResponse[size];
    }
}
