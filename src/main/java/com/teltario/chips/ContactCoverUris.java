/*
 * Holds one constant content URI under the contacts provider authority.
 */
package com.teltario.chips;

import android.net.Uri;

public class ContactCoverUris {
	public static final Uri CONTACT_COVER_URI = Uri.parse("content://com.android.contacts/contact_cover/");
}
