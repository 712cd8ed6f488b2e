package com.android.calendar;

import android.app.Application;

/**
 * The calendar's process: state that its screens and services share.
 */
public class CalendarApplication extends Application {
    /** Set when a view is restored, so its events appear without the fade-in. */
    public static boolean sSkipEventsAnimation = false;
    /** Set once the launch check (the permission prompt) has been passed in this process. */
    public static boolean sLaunchCheckPassed = false;
}
