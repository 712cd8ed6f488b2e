/*
 * Parcelable creator that restores FacebookVideo from a Parcel and allocates typed arrays.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class FacebookVideoCreator implements Parcelable.Creator<FacebookVideo>{

	@Override
	public FacebookVideo[] newArray(int size) {
		return new FacebookVideo[size];
	}

	@Override
	public FacebookVideo createFromParcel(Parcel in) {
		// Delegates all reading to the Parcel constructor.
		return new FacebookVideo(in);
	}

}
