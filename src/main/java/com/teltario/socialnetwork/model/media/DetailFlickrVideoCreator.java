/*
 * Android Parcelable creator for DetailFlickrVideo that rebuilds instances from a Parcel and
 * builds typed arrays.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class DetailFlickrVideoCreator implements Parcelable.Creator<DetailFlickrVideo>{

	@Override
	public DetailFlickrVideo[] newArray(int size) {
		// Entries start out null.
		return new DetailFlickrVideo[size];
	}

	@Override
	public DetailFlickrVideo createFromParcel(Parcel in) {
		return new DetailFlickrVideo(in);
	}

}
