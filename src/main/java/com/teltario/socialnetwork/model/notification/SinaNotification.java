package com.teltario.socialnetwork.model.notification;

import android.os.Parcel;

/**
 * Notification whose source code is 32; it adds no fields and uses the base parcel layout.
 */
public class SinaNotification extends SocialNetworkNotification {

	public SinaNotification() {
		super();
		mSource = 32;
	}
	
	public SinaNotification(Parcel in) {
		super(in);
	}	
	
}
