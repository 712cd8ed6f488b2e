/*
 * Rebuilds DetailRenrenNotification objects from a Parcel for the class's CREATOR field by
 * delegating to its Parcel constructor, and allocates typed arrays for them.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

class DetailRenrenNotificationCreator implements Parcelable.Creator<DetailRenrenNotification> {

    public DetailRenrenNotification[] newArray(int size) {
        return new DetailRenrenNotification[size];
    }

    public DetailRenrenNotification createFromParcel(Parcel parcel) {
        return new DetailRenrenNotification(parcel);
    }

}
