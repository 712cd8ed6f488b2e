/*
 * Sends Google Analytics screen views and events for the calendar, tagging each hit with nine
 * device and build properties as custom dimensions. Property strings are read once at class load
 * from android.os.SystemProperties through AMAXReflector, with "unknown" as the fallback. Every
 * public send method first calls initTrackers, which lazily builds the data, screen and holiday
 * trackers from XML resources and returns the enabled flag, so nothing is built or sent while
 * enabled is false. ViewName turns integer view types into the names used as screen names.
 */
package com.teltario.googleanalytics;

import android.content.Context;
import android.os.Build;

import com.android.calendar.CalendarLog;
import com.teltario.calendar.R;
import com.teltario.pimcommon.AMAXReflector;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.Tracker;

public final class AsusGoogleTracker {
    /**
     * Each tracker stays null until a send call runs while enabled is true. After that it is kept
     * for the life of the class and reused by every later hit of its kind.
     */
    private static Tracker dataTracker = null, screenTracker = null, holidayTracker =null;
    /**
     * Each value comes from getString, so it is never null and reads "unknown" when the property
     * cannot be read.
     */
    private static final String APP_VERSION = getString("ro.build.app.version"),
            ASUS_SKU = getString("ro.build.asus.sku"),
            asusVersion = getString("ro.build.asus.version"),
            buildProduct = getString("ro.build.product"),
            productName = getString("ro.product.name");
    /**
     * Gates all tracker creation and sending. It is public and mutable, so trackers are built on
     * the first send call after it is set to true.
     */
    public  static boolean enabled = false;
    private static boolean debuggable = false, monkeyRunning = false;

    static {
        // Read once at class load. If the properties class cannot be found, both flags keep their
        // false defaults.
        Class sysPropClass = AMAXReflector.getClass("android.os.SystemProperties");
        if (sysPropClass != null) {
            Integer dbg = (Integer) AMAXReflector.callFeatureMethod("getInt", sysPropClass, "ro.debuggable", Integer.valueOf(0));
            // The cast expects a boxed Integer back. A null result maps to false instead of
            // failing on unboxing, and only a value of exactly 1 counts as debuggable.
            debuggable = dbg != null ? dbg.equals(Integer.valueOf(1)) : false;

            Boolean monkey = (Boolean) AMAXReflector.callFeatureMethod("getBoolean", sysPropClass, "debug.monkey", Boolean.valueOf(false));
            monkeyRunning = monkey != null ? monkey.booleanValue() : false;
        }
        CalendarLog.d("AnalyticsTracker", ">>> isEnable=" + enabled + ", debug=" + debuggable + ", monkey=" + monkeyRunning);
    }

    /**
     * Builds only the trackers that are still missing, so repeated calls cost little and never
     * replace an existing tracker. It returns enabled even when nothing was built, and callers use
     * that result as the go-ahead to use the trackers.
     */
    private static boolean initTrackers(Context context) {
        if (enabled && (dataTracker == null || screenTracker == null || holidayTracker == null)) {
            if (dataTracker == null) {
                dataTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics_data);
            }
            if (screenTracker == null) {
                screenTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics_screen);
            }
            if (holidayTracker == null) {
                holidayTracker = GoogleAnalytics.getInstance(context).newTracker(R.xml.analytics_holiday);
            }
            CalendarLog.d("AnalyticsTracker", "sTracker = " + dataTracker);
        }
        return enabled;
    }

    /**
     * This must stay declared after the property fields above. Static initializers run top to
     * bottom, so if this array moved above them it would capture nulls. Each entry is sent under the
     * custom dimension index one above its array position, so reordering changes the meaning of
     * every slot.
     */
    private static final String[] customDimensions = {Build.MODEL, APP_VERSION, ASUS_SKU, asusVersion, Build.FINGERPRINT,
            buildProduct, Build.TYPE, Build.DEVICE, productName};

    /**
     * Sets the screen tracker's screen name to the ViewName constant's name, then sends one
     * app-view hit that carries all nine dimensions. For example, viewType 4 gives "MONTH" and
     * viewType 8 gives "UNKNOWN".
     */
    public static void sendScreenView(Context context, int viewType) {
        if (initTrackers(context)) {
            ViewName name = ViewName.fromViewType(viewType);
            screenTracker.setScreenName(name.name());
            HitBuilders.AppViewBuilder builder = new HitBuilders.AppViewBuilder();
            // Dimension indices start at 1 and follow the array order, matching
            // addCustomDimensions so screen and event hits share the same slots.
            for (int i = 0; i < customDimensions.length; ++i) {
                builder.setCustomDimension(i + 1, customDimensions[i]);
                CalendarLog.d("AnalyticsTracker", ">>> Dimension " + (i + 1) + ":" + customDimensions[i]);
            }
            screenTracker.send(builder.build());
            CalendarLog.d("AnalyticsTracker", ">>> Start screen in " + name);
        }
    }

    /**
     * Covers only six main views and does not go through fromViewType. So 5 returns "Unknown
     * viewType[5]" here, while fromViewType(5) yields EDIT.
     */
    public static String getViewTypeName(int viewType) {
        String name;
        switch (viewType) {
            case 1:
                name = ViewName.AGENDA.name();
                break;
            case 2:
                name = ViewName.DAY.name();
                break;
            case 3:
                name = ViewName.WEEK.name();
                break;
            case 4:
                name = ViewName.MONTH.name();
                break;
            case 6:
                name = ViewName.YEAR.name();
                break;
            case 7:
                name = ViewName.WHATS_NEXT.name();
                break;
            default:
                name = "Unknown viewType[" + viewType + "]";
                break;
        }
        return name;
    }

    /**
     * Builds one event from category, action and label, adds the shared dimensions, and sends the
     * event on the data tracker.
     */
    public static void sendEvent(Context context, String category, String action, String label, Long value) {
        if (initTrackers(context)) {
            EventBuilder builder = new EventBuilder();
            builder.setCategory(category);
            builder.setAction(action);
            builder.setLabel(label);
            addCustomDimensions(builder);
            dataTracker.send(builder.build());
            CalendarLog.d("AnalyticsTracker", ">>> Send events: ( " + category + ", " + action + " , " + label
                    + ", " + null + " )");
        }
    }

    /**
     * Follows the same steps as sendEvent, but sends the hit on the holiday tracker, so holiday
     * events are reported apart from other data events.
     */
    public static void sendHolidayEvent(Context context, String category, String action, String label, Long value) {
        if (initTrackers(context)) {
            EventBuilder builder = new EventBuilder();
            builder.setCategory(category);
            builder.setAction(action);
            builder.setLabel(label);
            addCustomDimensions(builder);
            holidayTracker.send(builder.build());
            CalendarLog.d("AnalyticsTracker", ">>> Send holiday events: ( " + category + ", " + action + " , " + label
                    + ", " + null + " )");
        }
    }


    /**
     * The enabled and null checks make this a no-op when there is nothing to fill. Array position
     * i becomes index i+1, so Build.MODEL lands in dimension 1 and productName in dimension 9.
     */
    private static void addCustomDimensions(EventBuilder builder) {
        if (!enabled || builder == null) {
            return;
        }
        for (int i = 0; i < customDimensions.length; ++i) {
            builder.setCustomDimension(i + 1, customDimensions[i]);
            CalendarLog.d("AnalyticsTracker", ">>> Dimension " + (i + 1) + ":" + customDimensions[i]);
        }
    }

    /**
     * Passes "unknown" as the default to SystemProperties.get. It also substitutes "unknown" when
     * the class is missing or the call returns null, so callers always get a non-null string.
     */
    private static String getString(String key) {
        Class sysPropClass = AMAXReflector.getClass("android.os.SystemProperties");
        String value = null;
        if (sysPropClass != null) {
            value = (String) AMAXReflector.callFeatureMethod("get", sysPropClass, key, "unknown");
        }
        return value != null ? value : "unknown";
    }

    /**
     * The constant names are what sendScreenView reports as screen names. UNKNOWN catches every
     * view type that is not mapped.
     */
    public enum ViewName {
        AGENDA                                    (1),
        DAY                                       (2),
        WEEK                                      (3),
        MONTH                                     (4),
        YEAR                                      (6),
        WHATS_NEXT                                (6),
        EDIT                                      (5),
        DETAIL                                    (-1),
        REFRESH                                   (10),
        ABOUT                                     (11),
        ACCOUNTS                                  (12),
        SETTINGS                                  (13),
        SEARCH                                    (14),
        GOTO                                      (15),
        USERVOICE                                 (16),
        COUNTDOWN                                 (17),
        ADD_ACCOUNT                               (18),
        CONTROLS                                  (19),
        UNKNOWN                                   (Integer.MAX_VALUE);

        /**
         * Stored for each constant but not read by fromViewType, which maps view types through its
         * own switch.
         */
        public final int value;

        ViewName(int value) {
            this.value = value;
        }

        /**
         * Any int not listed below falls to UNKNOWN, such as 0, 8 or 20. For example, 7 yields
         * WHATS_NEXT and -1 yields DETAIL.
         */
        public static ViewName fromViewType(int viewType) {
            ViewName viewName;
            switch (viewType) {
                case 1:     viewName = ViewName.AGENDA;      break;
                case -1:    viewName = ViewName.DETAIL;      break;
                case 2:     viewName = ViewName.DAY;         break;
                case 4:     viewName = ViewName.MONTH;       break;
                case 3:     viewName = ViewName.WEEK;        break;
                case 6:     viewName = ViewName.YEAR;        break;
                case 7:     viewName = ViewName.WHATS_NEXT;  break;
                case 5:     viewName = ViewName.EDIT;        break;
                case 10:    viewName = ViewName.REFRESH;     break;
                case 11:    viewName = ViewName.ABOUT;       break;
                case 12:    viewName = ViewName.ACCOUNTS;    break;
                case 13:    viewName = ViewName.SETTINGS;    break;
                case 14:    viewName = ViewName.SEARCH;      break;
                case 15:    viewName = ViewName.GOTO;        break;
                case 16:    viewName = ViewName.USERVOICE;   break;
                case 17:    viewName = ViewName.COUNTDOWN;   break;
                case 18:    viewName = ViewName.ADD_ACCOUNT; break;
                case 19:    viewName = ViewName.CONTROLS;    break;
                default:    viewName = ViewName.UNKNOWN;
            }
            return viewName;
        }
    }
}
