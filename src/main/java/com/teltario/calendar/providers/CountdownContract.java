package com.teltario.calendar.providers;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.teltario.calendarcontract.AsusCalendarContract;

/**
 * The countdowns: in the device's calendar provider when it keeps them, else in the app's own
 * provider (CountdownProvider), with the same columns.
 */
public final class CountdownContract {
    public static final String AUTHORITY = "com.teltario.calendar.countdown";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/countdowns");
    /**
     * The same string serves as the call method name and as the key of the answer.
     */
    public static final String IS_COUNTDOWN_SUPPORTED = AsusCalendarContract.Countdowns.IS_COUNTDOWN_SUPPORTED;

    private CountdownContract() {
    }

    public static Uri getContentUri(boolean useHost) {
        // true gives the device provider's URI, false this app's own.
        return useHost ? AsusCalendarContract.Countdowns.CONTENT_URI : CONTENT_URI;
    }

    /** Whether the app's own provider answers (it does whenever the app is installed whole). */
    public static boolean isCountdownSupported(Context context) {
        // A null Bundle or a missing key counts as unsupported.
        Bundle result = context.getContentResolver().call(CONTENT_URI, IS_COUNTDOWN_SUPPORTED, null, null);
        return result != null && result.getBoolean(IS_COUNTDOWN_SUPPORTED, false);
    }
}
