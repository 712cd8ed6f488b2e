/*
 * Holds one recipient suggestion: a contact email row, a bare name or address, or a label. The
 * static factories pick the constructor and its markers: type 0 entries are selectable and type 1
 * labels are not. Ids of -1 and -2 mark entries built from a display name or a bare address, and
 * isInvalidId recognizes both. All fields except photo bytes and the primary flag are final.
 */
package com.teltario.chips;

import android.net.Uri;
import android.text.TextUtils;

public class RecipientEntry {
	private final int type;
	private final String mDisplayName;
	private final String destination;
	private final int dataId;
	private final String lookupKey;
	private final long contactId;
	private final long photoId;
	private final Uri photoUri;
	private byte[] photoBytes;
	private final boolean isDirectory;
	private boolean isPrimary;

	private RecipientEntry(final int type, final String displayName, final String destination,
			final int dataId, final String lookupKey, final long contactId, final long photoId,
			final Uri photoThumbnailUri, boolean primary) {
		
		this.type = type;
		this.isPrimary = primary;
		this.mDisplayName = displayName;
		this.destination = destination;
		this.dataId = dataId;
		this.lookupKey = lookupKey;
		this.contactId = contactId;
		this.photoId = photoId;
		this.photoUri = photoThumbnailUri;
		this.photoBytes = null;
		this.isDirectory = false;
		
	}
	
	/**
	 * The label constructor leaves isPrimary at its default false and sets every id to -1.
	 */
	private RecipientEntry(final int type, final String displayName) {
		this.type = type;
        this.mDisplayName = displayName;
        this.destination = null;
        this.dataId = -1;
        this.lookupKey = null;
        this.contactId = -1;
        this.photoId = -1;
        this.photoUri = null;
        this.photoBytes = null;
        this.isDirectory = false;
	}
	
	// Falls back to the address unless the kind allows the display name to be shown.
	private static String chooseDisplayName(int kind, String displayName, String emailAddress) {
		// && binds tighter than ||, so the name is used when kind is 0 and the name is non-empty
		// and not "RSProvider", or whenever kind is above 20. For example, kind 0 with "Ann" gives
		// "Ann", kind 0 with "" gives the address, kind 3 with "Ann" gives the address, and kind
		// 21 gives the name even if empty.
		return kind == 0
				&& !TextUtils.isEmpty(displayName) && !displayName.equals("RSProvider")
				|| kind > 20 ? displayName : emailAddress;
	}
	
	public static boolean isInvalidId(long id) {
		return id == -1 || id == -2;
	}
	
	public static RecipientEntry fromDisplayName(final String displayName) {
        // The display name also serves as the destination, and both ids are -1.
        return new RecipientEntry(0, displayName, displayName, -1, null, -1L, -1L, null, true);
    }
	
	public static RecipientEntry fromAddress(final String displayName, final String emailAddress) {
        // Ids of -2 set these entries apart from fromDisplayName ones.
        return new RecipientEntry(0, displayName, emailAddress, -1, null, -2L, -2L, null, true);
    }
	
	public static RecipientEntry fromDataRow(final String displayName, final int kind, final String emailAddress,
    		final int dataId, final String lookupKey, final long contactId, final long photoId,
    		final String photoThumbnailUri) {

        // Marked primary; the thumbnail string is parsed to a Uri, or left null when absent.
        return new RecipientEntry(0, chooseDisplayName(kind, displayName, emailAddress), emailAddress, dataId, lookupKey, contactId, photoId, photoThumbnailUri == null ? null : Uri.parse(photoThumbnailUri), true);
    }
	
	public static RecipientEntry fromNonPrimaryRow(final String displayName, final int kind, final String emailAddress,
    		final int dataId, final String lookupKey, final long contactId, final long photoId,
    		final String photoThumbnailUri) {

        // Same as fromDataRow except that isPrimary is false.
        return new RecipientEntry(0, chooseDisplayName(kind, displayName, emailAddress), emailAddress, dataId, lookupKey, contactId, photoId, photoThumbnailUri == null ? null : Uri.parse(photoThumbnailUri), false);
    }
	
    public static RecipientEntry fromLabel(String label) {
        return new RecipientEntry(1, label);
    }

    public int getType() {
    	return type;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getDestination() {
        return destination;
    }

    public int getDataId() {
        return dataId;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public long getContactId() {
        return contactId;
    }

    public boolean isPrimary() {
        return isPrimary;
    }

    public Uri getPhotoUri() {
        return photoUri;
    }
    
    public synchronized void setPhotoBytes(byte[] photoBytes) {
        this.photoBytes = photoBytes;
    }
    
    public boolean isSelectable() {
        return type == 0;
    }
}
