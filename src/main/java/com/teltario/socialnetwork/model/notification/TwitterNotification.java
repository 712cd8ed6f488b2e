package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;

/**
 * Notification whose source code is 16; it adds no fields and uses the base parcel layout.
 */
public class TwitterNotification extends SocialNetworkNotification {

	public TwitterNotification() {
		super();
		mSource = 16;
	}
	
	public TwitterNotification(Parcel in) {
		super(in);
	}	
	
}
