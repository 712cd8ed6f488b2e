/*
 * Parcelable creator that rebuilds DetailFacebookVideo from a Parcel and allocates arrays for it.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class DetailFacebookVideoCreator implements Parcelable.Creator<DetailFacebookVideo>{

	@Override
	public DetailFacebookVideo[] newArray(int size) {
		// Every slot starts null, and a negative size throws.
		return new DetailFacebookVideo[size];
	}

	@Override
	public DetailFacebookVideo createFromParcel(Parcel in) {
		return new DetailFacebookVideo(in);
	}

}
