package com.android.emailcommon.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Small helpers over content providers.
 */
public class Utility {

    /** The given columns of the first row the query finds, as strings, or null if none. */
    public static String[] getRowColumns(Context context, Uri uri, String[] projection,
            String selection, String[] selectionArgs) {
        Cursor c = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (c == null) {
            return null;
        }
        try {
            if (!c.moveToFirst()) {
                return null;
            }
            String[] values = new String[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = c.getString(i);
            }
            return values;
        } finally {
            c.close();
        }
    }
}
