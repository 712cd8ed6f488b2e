/*
 * Restores DetailRenrenPhoto objects from a Parcel and allocates typed arrays for Android
 * unparcelling.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class DetailRenrenPhotoCreator implements Parcelable.Creator<DetailRenrenPhoto>{

	@Override
	public DetailRenrenPhoto[] newArray(int size) {
		return new DetailRenrenPhoto[size];
	}

	@Override
	public DetailRenrenPhoto createFromParcel(Parcel in) {
		// Read order is defined in the Parcel constructor.
		return new DetailRenrenPhoto(in);
	}

}
