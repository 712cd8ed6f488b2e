/*
 * Acts as DetailRenrenStreamItem's CREATOR, delegating each Parcel to the class's Parcel
 * constructor and allocating typed arrays.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.os.Parcel;
import android.os.Parcelable;

class DetailRenrenStreamItemCreator implements Parcelable.Creator<DetailRenrenStreamItem> {

    public DetailRenrenStreamItem[] newArray(int size) {
        return new DetailRenrenStreamItem[size];
    }

    public DetailRenrenStreamItem createFromParcel(Parcel parcel) {
        return new DetailRenrenStreamItem(parcel);
    }

}
