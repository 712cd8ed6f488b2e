/*
 * Immutable, parcelable record of one recipient chip: an Address, a contact id and a photo URI,
 * with flags fixed at 0 and a constant header marker. Equality and hashing use only the address,
 * so two entries with the same address but different contact ids are equal. writeToParcel and the
 * Parcel constructor must use the same field order: flags, contact id, header marker, photo URI
 * string, then the serialized address.
 */
package com.teltario.chips;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.android.emailcommon.mail.Address;

import java.util.Objects;

public class AsusChipsEntry implements Parcelable {

	/**
	 * Android looks up this field by name when it reads entries back from a Parcel, for example
	 * when ChipsActionDialog reads its arguments.
	 */
	public static Creator<AsusChipsEntry> CREATOR = new AsusChipsEntryCreator();

	private final String headerAddress;
	private final int flags;
	private final Uri photoUri;
	private final long contactId;
	private final Address address;

	private AsusChipsEntry(String email, String displayName,
			long contactId, Uri uri) {

		address = new Address(email, displayName);
		flags = 0;
		this.contactId = contactId;
		this.photoUri = uri;
		headerAddress = "no_header_address";
	}
	
	
	private AsusChipsEntry(Address address, long contactId, Uri uri) {
        this.address  = address;
        this.flags = 0;
        this.contactId = contactId;
        photoUri = uri;
        headerAddress = "no_header_address";
    }

	/**
	 * This method will create an address chip from an email address, a
	 * display name and its contact information.
	 */
	public static AsusChipsEntry create(String email, String displayName,
			long contactId, Uri photoUri) {

		return new AsusChipsEntry(email, displayName, contactId, photoUri);
	}

	/**
	 * Create an Entry from an Address.
	 */
	public static AsusChipsEntry create(Address address, long contactId, Uri photoUri) {
	    return new AsusChipsEntry(address, contactId, photoUri);
	}

	public long getContactId() {
		return contactId;
	}

	public Address getAddress() {
		return address;
	}

	public String getDisplayName() {
		// Null only for an entry built without an address.
		return address != null ? address.toFriendly() : null;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		dest.writeInt(this.flags);

		dest.writeLong(contactId);
		dest.writeString(headerAddress);
		// A missing photo is written as a null string. The reader turns a null or empty string
		// back into a null Uri.
		if (photoUri != null) {
			dest.writeString(photoUri.toString());
		} else {
			dest.writeString(null);
		}
		// The address is written with Java serialization, so Address must stay Serializable for
		// parceling to work.
		dest.writeSerializable(address);

	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Changing either method alone
	 * breaks unparceling.
	 */
	AsusChipsEntry(Parcel parcel) {

		
		this.flags = parcel.readInt();
		this.contactId = parcel.readLong();
		this.headerAddress = parcel.readString();

		String uri = parcel.readString();

		if (!TextUtils.isEmpty(uri)) {

			this.photoUri = Uri.parse(uri);

		} else {
			this.photoUri = null;
		}
		
		
		this.address = (Address) parcel.readSerializable();

	}

	@Override

	public boolean equals(Object o) {

		if (o == null) {

			return false;

		}

		if (o == this) {

			return true;

		}

		if (o instanceof AsusChipsEntry) {

			AsusChipsEntry other = (AsusChipsEntry) o;

			// Two entries without an address are equal.
			return Objects.equals(this.address, other.getAddress());

		} else {

			return false;

		}

	}

	@Override
	public int hashCode() {
		// Built from the address only, to match equals, so a null address hashes to 0.
		return Objects.hashCode(address);
	}

}
