/*
 * Rebuilds PicasaPhoto from a Parcel and allocates PicasaPhoto arrays for Android.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class PicasaPhotoCreator implements Parcelable.Creator<PicasaPhoto>{

	@Override
	public PicasaPhoto[] newArray(int size) {
		return new PicasaPhoto[size];
	}

	@Override
	public PicasaPhoto createFromParcel(Parcel in) {
		// Read order is set by that constructor.
		return new PicasaPhoto(in);
	}

}
