package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;

/**
 * Notification whose source code is 8; it adds no fields and uses the base parcel layout.
 */
public class PlurkNotification extends SocialNetworkNotification {

	public PlurkNotification() {
		super();
		mSource = 8;
	}
	
	public PlurkNotification(Parcel in) {
		super(in);
	}	
	
}
