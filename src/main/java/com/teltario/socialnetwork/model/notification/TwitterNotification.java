/*
 * Notification subtype that tags a fresh instance with the Twitter source and defers all other
 * state to the superclass; CREATOR lets Android rebuild instances and arrays from a Parcel.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class TwitterNotification extends SocialNetworkNotification {

	public TwitterNotification() {
		super();
		mSource = SocialNetworkSource.TWITTER;
	}
	
	public TwitterNotification(Parcel in) {
		// No source is assigned here, so it depends on the superclass parcel constructor.
		super(in);
	}	
	
	public static final Parcelable.Creator<TwitterNotification> CREATOR = new Parcelable.Creator<TwitterNotification>() {
		@Override
		public TwitterNotification createFromParcel(Parcel in) {
			return new TwitterNotification(in);
		}

		@Override
		public TwitterNotification[] newArray(int size) {
			return new TwitterNotification[size];
		}
	};
}
