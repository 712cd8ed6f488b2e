/*
 * Android Parcelable.Creator for SocialNetworkPage: rebuilds a page from a Parcel and allocates
 * typed page arrays.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

class SocialNetworkPageCreator implements Parcelable.Creator {
	
	public SocialNetworkPage[] newArray(int size){
		return new SocialNetworkPage[size];
	}
	
	public SocialNetworkPage createFromParcel(Parcel src){
		return new SocialNetworkPage(src);
	}
	
}
