package com.android.emailcommon.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Small helpers over content providers and e-mail addresses.
 */
public class Utility {

    /** The given columns of the first row the query finds, as strings, or null if none. */
    public static String[] getRowColumns(Context context, Uri uri, String[] projection,
            String selection, String[] selectionArgs) {
        // The sort order is null, so which row comes first is up to the provider.
        Cursor c = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (c == null) {
            return null;
        }
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            // Column i of the cursor is projection[i]. A null projection fails here.
            String[] values = new String[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = c.getString(i);
            }
            return values;
        } finally {
            // The cursor is closed on every path, including an empty result.
            c.close();
        }
    }

    /**
     * The domain of an address (after its last '@') when domain is true, else its user part (before
     * it). An address without '@' has no domain (null) and is all user part.
     */
    public static String splitAddress(String address, boolean domain) {
        if (address == null) {
            return null;
        }
        // The last '@' is used, so "a@b@c" splits into user "a@b" and domain "c".
        int at = address.lastIndexOf('@');
        if (domain) {
            return at < 0 ? null : address.substring(at + 1);
        }
        return at < 0 ? address : address.substring(0, at);
    }
}
