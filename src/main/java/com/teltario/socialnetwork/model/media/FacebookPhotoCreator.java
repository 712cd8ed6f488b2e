/*
 * Rebuilds FacebookPhoto from a Parcel and allocates FacebookPhoto arrays for Android.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class FacebookPhotoCreator implements Parcelable.Creator<FacebookPhoto>{

	@Override
	public FacebookPhoto[] newArray(int size) {
		// Slots start out null until filled.
		return new FacebookPhoto[size];
	}

	@Override
	public FacebookPhoto createFromParcel(Parcel in) {
		return new FacebookPhoto(in);
	}

}
