/*
 * Android Parcelable.Creator for Version: rebuilds a Version from a Parcel and allocates Version
 * arrays.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;
import android.os.Parcelable;

class VersionCreator implements Parcelable.Creator
{
	public Version[] newArray(int size)
	{
		return new Version[size];
	}

	public Version createFromParcel(Parcel parcel)
	{
		return new Version(parcel);
	}
}
