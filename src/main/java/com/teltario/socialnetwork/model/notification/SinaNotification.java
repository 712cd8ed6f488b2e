/*
 * Notification subtype that tags a fresh instance with the Sina Weibo source and defers all other
 * state to the superclass; CREATOR lets Android rebuild instances from a Parcel.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class SinaNotification extends SocialNetworkNotification {

	public SinaNotification() {
		super();
		mSource = SocialNetworkSource.SINAWEIBO;
	}
	
	public SinaNotification(Parcel in) {
		// No source is assigned here, so it depends on the superclass parcel constructor.
		super(in);
	}	
	
	public static final Parcelable.Creator<SinaNotification> CREATOR = new Parcelable.Creator<SinaNotification>() {
		@Override
		public SinaNotification createFromParcel(Parcel in) {
			return new SinaNotification(in);
		}

		@Override
		public SinaNotification[] newArray(int size) {
			return new SinaNotification[size];
		}
	};
}
