/*
 * Builds SocialNetworkNotification instances from a Parcel through the class's Parcel constructor
 * and creates empty typed arrays, serving as the class's CREATOR.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

class SocialNetworkNotificationCreator implements Parcelable.Creator<SocialNetworkNotification> {

    public SocialNetworkNotification[] newArray(int size) {
        return new SocialNetworkNotification[size];
    }

    public SocialNetworkNotification createFromParcel(Parcel parcel) {
        return new SocialNetworkNotification(parcel);
    }

}
