/*
 * Backs FacebookStreamItem's CREATOR by delegating each Parcel to the class's Parcel constructor
 * and allocating typed arrays.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.os.Parcel;
import android.os.Parcelable;

class FacebookStreamItemCreator implements Parcelable.Creator<FacebookStreamItem> {

    public FacebookStreamItem[] newArray(int size) {
        return new FacebookStreamItem[size];
    }

    public FacebookStreamItem createFromParcel(Parcel parcel) {
        return new FacebookStreamItem(parcel);
    }

}
