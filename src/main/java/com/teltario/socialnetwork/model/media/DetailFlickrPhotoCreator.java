/*
 * Turns Parcel data back into DetailFlickrPhoto and supplies sized arrays during unparcelling.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class DetailFlickrPhotoCreator implements Parcelable.Creator<DetailFlickrPhoto>{

	@Override
	public DetailFlickrPhoto[] newArray(int size) {
		return new DetailFlickrPhoto[size];
	}

	@Override
	public DetailFlickrPhoto createFromParcel(Parcel in) {
		// Field order follows the Parcel constructor.
		return new DetailFlickrPhoto(in);
	}

}
