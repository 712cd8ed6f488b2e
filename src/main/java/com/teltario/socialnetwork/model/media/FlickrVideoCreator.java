/*
 * Parcelable creator restoring FlickrVideo from a Parcel and allocating arrays of it.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class FlickrVideoCreator implements Parcelable.Creator<FlickrVideo>{

	@Override
	public FlickrVideo[] newArray(int size) {
		return new FlickrVideo[size];
	}

	@Override
	public FlickrVideo createFromParcel(Parcel in) {
		// Field order comes from the Parcel constructor.
		return new FlickrVideo(in);
	}

}
