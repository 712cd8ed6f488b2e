/*
 * Supplies FacebookNotification's CREATOR: createFromParcel calls the Parcel constructor and
 * newArray returns an array of nulls of the given size.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

class FacebookNotificationCreator implements Parcelable.Creator<FacebookNotification> {

    public FacebookNotification[] newArray(int size) {
        return new FacebookNotification[size];
    }

    public FacebookNotification createFromParcel(Parcel parcel) {
        return new FacebookNotification(parcel);
    }

}
