/*
 * Package-private Parcelable.Creator that rebuilds ParcelableSocialNetworkUser objects from a
 * Parcel and allocates typed arrays of them.
 */
package com.teltario.socialnetwork.model.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

class ParcelableSocialNetworkUserCreator 
	implements Parcelable.Creator<ParcelableSocialNetworkUser>{

	/** Creating the new ParcelableSocialNetworkUser from a parcel */		
	@Override
	public ParcelableSocialNetworkUser createFromParcel(Parcel source) {

		return new ParcelableSocialNetworkUser(source);
	}

	@Override
	public ParcelableSocialNetworkUser[] newArray(int size) {

		// Every slot of the new array starts null, and the caller fills them.
		return new ParcelableSocialNetworkUser[size];
	}
}
