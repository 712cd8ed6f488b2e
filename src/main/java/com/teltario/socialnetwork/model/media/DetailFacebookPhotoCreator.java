/*
 * Lets Android rebuild DetailFacebookPhoto from a Parcel and make typed arrays of it.
 */
package com.teltario.socialnetwork.model.media;

import android.os.Parcel;
import android.os.Parcelable;

class DetailFacebookPhotoCreator implements Parcelable.Creator<DetailFacebookPhoto>{

	@Override
	public DetailFacebookPhoto[] newArray(int size) {
		return new DetailFacebookPhoto[size];
	}

	@Override
	public DetailFacebookPhoto createFromParcel(Parcel in) {
		// The read order of fields is set by the Parcel constructor.
		return new DetailFacebookPhoto(in);
	}

}
