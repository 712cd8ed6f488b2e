/*
 * Serves as ParcelableSocialNetworkMessage's CREATOR. createFromParcel runs the Parcel
 * constructor, which fills the object through readFromParcel, and newArray allocates a typed
 * array.
 */
package com.teltario.socialnetwork.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableSocialNetworkMessageCreator implements Parcelable.Creator<ParcelableSocialNetworkMessage> {

    public ParcelableSocialNetworkMessage createFromParcel(Parcel parcel) {
        return new ParcelableSocialNetworkMessage(parcel);
    }

    public ParcelableSocialNetworkMessage[] newArray(int size) {
        return new ParcelableSocialNetworkMessage[size];
    }

}
