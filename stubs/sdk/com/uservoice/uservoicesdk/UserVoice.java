/*
 * Stand-in for the UserVoice feedback SDK (not served by any registry). It keeps whether analytics
 * is allowed and counts the bug-report screens it was asked to open; it shows none.
 */
package com.uservoice.uservoicesdk;

import android.content.Context;

public final class UserVoice {
    private static boolean sGAEnabled;
    private static int sBugReportsLaunched;

    private UserVoice() {
    }

    public static void setGAEnable(boolean enabled) {
        sGAEnabled = enabled;
    }

    public static void launchBugReport(Context context) {
        sBugReportsLaunched++;
    }

    public static boolean isGAEnabled() {
        return sGAEnabled;
    }

    public static int getBugReportsLaunched() {
        return sBugReportsLaunched;
    }
}
