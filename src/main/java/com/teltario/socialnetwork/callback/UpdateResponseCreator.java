/*
 * Turns a Parcel back into an UpdateResponse through its Parcel constructor, and allocates
 * UpdateResponse arrays sized as Android requests.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

class UpdateResponseCreator implements Parcelable.Creator {
    public UpdateResponse createFromParcel(Parcel in) {
        return new UpdateResponse(in);
    }

    public UpdateResponse[] newArray(int size) {
        return new UpdateResponse[size];
    }
}
