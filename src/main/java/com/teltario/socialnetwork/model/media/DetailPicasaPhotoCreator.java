/*
 * Rebuilds DetailPicasaPhoto from a Parcel for Android and allocates typed arrays of it.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class DetailPicasaPhotoCreator implements Parcelable.Creator<DetailPicasaPhoto>{

	@Override
	public DetailPicasaPhoto[] newArray(int size) {
		return new DetailPicasaPhoto[size];
	}

	@Override
	public DetailPicasaPhoto createFromParcel(Parcel in) {
		// All reading is left to that constructor.
		return new DetailPicasaPhoto(in);
	}

}
