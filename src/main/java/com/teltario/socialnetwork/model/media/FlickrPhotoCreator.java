/*
 * Rebuilds FlickrPhoto from a Parcel and creates FlickrPhoto arrays during unparcelling.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class FlickrPhotoCreator implements Parcelable.Creator<FlickrPhoto>{

	@Override
	public FlickrPhoto[] newArray(int size) {
		// Entries begin null.
		return new FlickrPhoto[size];
	}

	@Override
	public FlickrPhoto createFromParcel(Parcel in) {
		return new FlickrPhoto(in);
	}

}
