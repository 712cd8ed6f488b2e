/*
 * Parcelable creator that restores DetailPicasaVideo from a Parcel and makes arrays of it.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class DetailPicasaVideoCreator implements Parcelable.Creator<DetailPicasaVideo>{

	@Override
	public DetailPicasaVideo[] newArray(int size) {
		// A size of zero yields an empty array.
		return new DetailPicasaVideo[size];
	}

	@Override
	public DetailPicasaVideo createFromParcel(Parcel in) {
		return new DetailPicasaVideo(in);
	}

}
