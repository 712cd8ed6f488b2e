package com.teltario.calendarcontract;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;

/**
 * Columns and URI of the countdowns table in the calendar provider.
 */
public final class AsusCalendarContract$Countdowns implements BaseColumns, AsusCalendarContract$CountdownsColumns {
    private AsusCalendarContract$Countdowns() {
    }

    public static final Uri CONTENT_URI =
            Uri.parse("content://com.android.calendar" + "/countdowns");
    public static final String VIEW_NAME = "view_countdowns";

    public static final String TABLE_NAME = "Countdowns";
    public static final String IS_COUNTDOWN_SUPPORTED = "isCountdownSupported";

    /**
     * Asks the provider through a call; false if the provider rejects the URI or the method, or
     * returns no bundle.
     */
    public static boolean isCountdownSupported(Context context) {
        boolean isSupported = false;
        Bundle res = null;
        try {
            res = context.getContentResolver().call(
                    CONTENT_URI, IS_COUNTDOWN_SUPPORTED, null, null);
        } catch (IllegalArgumentException e) {
            Log.e("AsusCalendarContract", e.toString());
            return isSupported;
        }
        if (res != null) {
            isSupported = res.getBoolean(IS_COUNTDOWN_SUPPORTED, false);
        }
        return isSupported;
    }
}
