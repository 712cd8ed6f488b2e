/*
 * Notification subtype that tags a fresh instance with a fixed source constant and defers all
 * other state to the superclass; CREATOR lets Android rebuild instances from a Parcel.
 */
package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class PlurkNotification extends SocialNetworkNotification {

	public PlurkNotification() {
		super();
		mSource = SocialNetworkSource.RENREN;
	}
	
	public PlurkNotification(Parcel in) {
		// No source is assigned here, so it depends on the superclass parcel constructor.
		super(in);
	}	
	
	public static final Parcelable.Creator<PlurkNotification> CREATOR = new Parcelable.Creator<PlurkNotification>() {
		@Override
		public PlurkNotification createFromParcel(Parcel in) {
			return new PlurkNotification(in);
		}

		@Override
		public PlurkNotification[] newArray(int size) {
			return new PlurkNotification[size];
		}
	};
}
