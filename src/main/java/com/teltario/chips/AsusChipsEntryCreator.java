package com.teltario.chips;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads AsusChipsEntry back from a Parcel (the dialog's arguments).
 */
final class AsusChipsEntryCreator implements Parcelable.Creator<AsusChipsEntry> {
	@Override
	public AsusChipsEntry createFromParcel(Parcel source) {
		// Reading is left to the entry's Parcel constructor.
		return new AsusChipsEntry(source);
	}

	@Override
	public AsusChipsEntry[] newArray(int size) {
		// The slots start as null.
		return new AsusChipsEntry[size];
	}
}
