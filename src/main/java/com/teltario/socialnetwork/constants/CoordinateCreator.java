/*
 * Parcelable factory for Coordinate: createFromParcel hands the Parcel to Coordinate's
 * constructor, while newArray returns an array of the given size.
 */
package com.teltario.socialnetwork.constants;

import android.os.Parcel;
import android.os.Parcelable;

class CoordinateCreator implements Parcelable.Creator {

	@Override
	public Coordinate[] newArray(int size) {
		return new Coordinate[size];
	}

	@Override
	public  Coordinate createFromParcel(Parcel in) {
		return new Coordinate(in);
	}

}
