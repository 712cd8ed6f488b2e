/*
 * Backs RenrenNotification's CREATOR by passing each Parcel to the class's Parcel constructor and
 * allocating arrays of the requested size.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

class RenrenNotificationCreator implements Parcelable.Creator<RenrenNotification> {

    public RenrenNotification[] newArray(int size) {
        return new RenrenNotification[size];
    }

    public RenrenNotification createFromParcel(Parcel parcel) {
        return new RenrenNotification(parcel);
    }

}
