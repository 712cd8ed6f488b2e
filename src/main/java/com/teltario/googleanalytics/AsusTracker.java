/*
 * Sends Google Analytics screen and event hits for the calendar, gated by three flags computed
 * once when the class loads. isEnableGA comes from the sku system property, and isDebug and
 * isMonkey come from the debuggable and monkey properties, all read through AMAXReflector.
 * activityStart and activityStop forward to EasyTracker. sendEvents lazily builds one shared
 * Tracker in sGaTracker and tags it with nine custom dimensions taken from Build fields and system
 * properties. Every entry point does nothing unless GA is enabled, the build is debuggable and no
 * monkey run is in progress.
 */
package com.teltario.googleanalytics;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.teltario.calendar.R;
import com.teltario.pimcommon.AMAXReflector;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GAServiceManager;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

public class AsusTracker {

    /**
     * Verbose logging switch for sendEvents and getInstanceTracker; it starts false and nothing in
     * this class changes it.
     */
    public static boolean LOGD = false ;

    /**
     * True only when the static block reads ro.debuggable as exactly 1; any failure to read it
     * leaves it false.
     */
    public static boolean isDebug ;

    /**
     * Set from debug.monkey in the static block; when true, every entry point sends nothing.
     */
    public static boolean isMonkey ;

    /**
     * Created by the first sendEvents call that passes the gate and reused afterwards;
     * activityStart and activityStop go through EasyTracker and do not use it.
     */
    private static Tracker sGaTracker = null;

    public static void activityStart(Activity activity) {

        // setDebug is called here as well as in getInstanceTracker, because an activity can start
        // before any event has created sGaTracker.
        if (isEnableGA && (!isMonkey) && isDebug) {
            GoogleAnalytics.getInstance(activity).setDebug(isDebug);
            EasyTracker.getInstance().activityStart(activity);
        }
    }

    public static void activityStop(Activity activity) {

        if (isEnableGA && (!isMonkey) && isDebug) {
        	EasyTracker.getInstance().activityStop(activity);
        }
    }

    /**
     * Maps a calendar view type number to the label used in event hits, so 3 gives "WEEK"; an
     * unmapped type such as 5 yields "Unknown viewType[5]" instead of failing.
     */
    public static String getDisplayLabel(int viewType) {
        String result;

        switch (viewType) {
            case 2:
                result = "DAY";
                break;

            case 3:
                result = "WEEK";
                break;

            case 4:
                result = "MONTH";
                break;

            case 1:
                result = "AGENDA";
                break;

            case 6:
                result = "YEAR";
                break;

            default:
                result = "Unknown viewType[" + viewType + "]";
                break;
        }

        return result;
    }

    /**
     * Sends one event hit through the shared tracker, and value may be null; when the gate is
     * closed the call is silently dropped, so callers need no checks of their own.
     */
    public static void sendEvents(Context context, String category, String action, String label, Long value) {
        if (isEnableGA && (!isMonkey) && isDebug) {

            if (LOGD) Log.d("AsusTracker", "sendEvents : ( " + context.toString() + ", " +  category + ", " + action +
                    " , " + label + ", " + value + " )");

            Tracker tracker = getInstanceTracker(context);
            tracker.sendEvent(category, action, label, value);
        } 
    }

    /**
     * The EasyTracker context, debug flag, custom dimensions and dispatch period are set only on
     * the first call, so later calls with a different context reuse that first setup.
     */
    private static Tracker getInstanceTracker(Context context) {
        if (sGaTracker == null) {
        	EasyTracker.getInstance().setContext(context);
            sGaTracker = GoogleAnalytics.getInstance(context).getTracker("UA-00000000-0");
            GoogleAnalytics.getInstance(context).setDebug(isDebug);
            setCustomDimension(sGaTracker);
            // The dispatch period comes from the ga_dispatchPeriod integer resource of the calling
            // context.
            GAServiceManager.getInstance().setDispatchPeriod(context.getResources()
                    .getInteger(R.integer.ga_dispatchPeriod));
        }

        if(LOGD) Log.d("AsusTracker", "sGaTracker = " + sGaTracker);

        return sGaTracker;
    }



    // Custom Dimension
    private static void setCustomDimension(Tracker tracker)
    {
        // Slots 1 to 9 are fixed, so reordering these calls would move values between dimensions.
        tracker.setCustomDimension(1, Build.MODEL);

        tracker.setCustomDimension(2, APP_VERSION);

        tracker.setCustomDimension(3, ASUS_SKU);

        tracker.setCustomDimension(4, ASUS_VERSION);

        tracker.setCustomDimension(5, Build.FINGERPRINT);

        tracker.setCustomDimension(6, BUILD_PRODUCT);

        tracker.setCustomDimension(7, Build.TYPE);

        tracker.setCustomDimension(8, Build.DEVICE);

        tracker.setCustomDimension(9, PRODUCT_NAME);
    }

    // Custom Dimension Values, read from system properties
    private static final String APP_VERSION = getString("ro.build.app.version");
    /**
     * Each of these falls back to "unknown" when the property cannot be read, as getString
     * guarantees.
     */
    private static final String ASUS_SKU = getString("ro.build.asus.sku");
    private static final String ASUS_VERSION = getString("ro.build.asus.version");
    private static final String BUILD_PRODUCT = getString("ro.build.product");
    private static final String PRODUCT_NAME = getString("ro.product.name");

    /**
     * Declared after ASUS_SKU because static initialisers run in textual order; placed earlier, it
     * would compare against null and always enable GA. An "unknown" sku also enables it.
     */
    public static final boolean isEnableGA = "CN".equalsIgnoreCase(ASUS_SKU) ? false : true;

    /**
     * Calls android.os.SystemProperties.get(property, "unknown") by reflection; if the class
     * cannot be loaded or the call returns null, the result is still "unknown", so callers never
     * get null.
     */
    private static String getString(String property) {

        Class<?> sysClass = AMAXReflector.getClass("android.os.SystemProperties");
        String result  = null;

        if(sysClass != null) {
            result = (String) AMAXReflector.callFeatureMethod("get",
                    sysClass, property, "unknown");
        }
        if (result == null) result = "unknown";
        return result;
    }

    static {
        // Runs after the field initialisers above; if SystemProperties cannot be found, both flags
        // stay false, and every tracking path stays closed.
        Class<?> sysClass = AMAXReflector.getClass("android.os.SystemProperties");

        if(sysClass != null) {
            Integer debug = (Integer) AMAXReflector.callFeatureMethod("getInt",
                    sysClass,"ro.debuggable",0);
            // Only the exact value 1 counts as debuggable, and a null result from the reflective
            // call also means false.
            isDebug = (debug != null) ? debug.equals(1) : false;

            Boolean monkey = (Boolean) AMAXReflector.callFeatureMethod("getBoolean",
                    sysClass,"debug.monkey",false);
            isMonkey = (monkey != null) ? monkey : false;
        } else {
            isDebug = false;
            isMonkey = false;
        }
    }
}
