/*
 * Provides DetailTwitterStreamItem's CREATOR by calling the class's Parcel constructor and
 * allocating arrays of the requested size.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.os.Parcel;
import android.os.Parcelable;

class DetailTwitterStreamItemCreator implements Parcelable.Creator<DetailTwitterStreamItem> {

    public DetailTwitterStreamItem[] newArray(int size) {
        return new DetailTwitterStreamItem[size];
    }

    public DetailTwitterStreamItem createFromParcel(Parcel parcel) {
        return new DetailTwitterStreamItem(parcel);
    }

}
