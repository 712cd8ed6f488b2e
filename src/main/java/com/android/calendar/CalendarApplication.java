package com.android.calendar;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;

import com.android.calendar.alerts.AlertUtils;
import com.teltario.analytics.AnalyticsTracker;
import com.teltario.calendar.log.LogHelper;
import com.uservoice.uservoicesdk.UserVoice;

/**
 * The calendar's process: it starts the log, the device check for analytics and the contact
 * services, and holds the state its screens and services share.
 */
public class CalendarApplication extends Application {
    /** The device setting that lets the maker's apps send usage reports. */
    static final String INSPIRE_SETTING = "InspireAsus";

    /**
     * Only userdebug and eng builds count as debug; user builds give false.
     */
    public static final boolean DEBUG = "userdebug".equals(Build.TYPE) || "eng".equals(Build.TYPE);
    /** Builds for a carrier channel report under their own key. */
    public static boolean isCuBuild = false;
    /** Set when a view is restored, so its events appear without the fade-in. */
    public static boolean sSkipEventsAnimation = false;
    /** Set once the launch check (the permission prompt) has been passed in this process. */
    public static boolean sLaunchCheckPassed = false;
    /** Set when the user accepted the restricted-mode prompt. */
    public static boolean restrictionAccepted = false;
    /** Whether this device takes part in usage reports (its maker's device). */
    public static boolean inspireSupported = false;

    @Override
    public void onCreate() {
        super.onCreate();
        LogHelper.start(this);
        // The check runs as a task, so inspireSupported stays false until it finishes.
        new InspireDetectTask(this).execute();
        // With false, only a change to this exact setting notifies. The Handler is made here on
        // the main thread, so the observer's callbacks are delivered there.
        getContentResolver().registerContentObserver(Settings.System.getUriFor(INSPIRE_SETTING), false,
                new SettingsChangeObserver(this, new Handler()));
        CalendarInitializer.getInstance(this).updateAsusServices();
        AlertUtils.scheduleMidnightUpdate(this);
    }

    static void onInspireDetected(Context context, boolean inspire) {
        inspireSupported = inspire;
    }

    /** The user changed the report setting: analytics follows it. */
    static void refreshInspireSetting(Context context) {
        // Only the value 1 means on; a missing setting reads as 0, which is off.
        boolean on = Settings.System.getInt(context.getContentResolver(), INSPIRE_SETTING, 0) == 1;
        AnalyticsTracker.setSwitchState(context, !on ? AnalyticsTracker.SwitchState.OFF
                : AnalyticsTracker.isDebugMode() ? AnalyticsTracker.SwitchState.ON_WITH_DEBUG
                : AnalyticsTracker.SwitchState.ON);
        UserVoice.setGAEnable(on);
    }

    /** Cover pictures are fetched unless the restricted mode forbids the network. */
    public static boolean isPictureLoadAllowed(Context context) {
        // Restricted mode blocks pictures only until the user accepts its prompt.
        return !BitmapUtils.isRestrictedMode() || restrictionAccepted;
    }
}
