/*
 * Sends Google Analytics event and screen hits through one tracker made at construction, or skips
 * sending when built with -1. Each send logs what it sent only when its first debug flag is true,
 * and returns the same object so calls can be chained.
 */
package com.teltario.analytics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * A wrapper class of GoogleAnalytics.
 */
public class GaTracker {
    private static final String TAG = GaTracker.class.getSimpleName();

    /**
     * Null when the tracker is disabled, so every send checks it first.
     */
    private final Tracker tracker;

    /**
     * @param resId Pass in -1 to disable the tracker.
     */
    public GaTracker(Context context, int resId) {
        if (resId == -1) {
            tracker = null;
        } else {
            tracker = GoogleAnalytics.getInstance(context).newTracker(resId);
            // Each tracker built here also collects the advertising ID.
            tracker.enableAdvertisingIdCollection(true);
        }
    }

    public GaTracker sendEvent(String category, String action, String label, long value,
                               boolean... isDebug) {
        StringBuilder logb = new StringBuilder();
        if (tracker != null) {
            logb.append("$> Category=" + category).append(", Action=" + action)
                    .append(", Label=" + label);
            HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
            builder.setCategory(category);
            builder.setAction(action);
            builder.setLabel(label);
            // A value of -1 or below leaves the value off the hit, while 0 is still sent.
            if (value > -1l) {
                builder.setValue(value);
                logb.append(", Value=" + value);
            }
            tracker.send(builder.build());
        }
        // Only the first debug flag is read, and calling with no flags logs nothing.
        if (isDebug != null && isDebug.length > 0 && isDebug[0]) {
            // The builder is still empty only when the tracker is null.
            if (logb.length() > 0) {
                Log.d(TAG, logb.toString());
            } else {
                Log.d(TAG, "$> Google Analytics is not started!");
            }
        }
        return this;
    }

    public GaTracker sendScreen(String name, boolean... isDebug) {
        String log = "$> Google Analytics is not started!";
        if (tracker != null) {
            // The screen name is set on the tracker before sending, so this hit carries it.
            tracker.setScreenName(name);
            tracker.send(new HitBuilders.AppViewBuilder().build());
            log = "$> Screen name=" + name;
        }
        if (isDebug != null && isDebug.length > 0 && isDebug[0]) {
            Log.d(TAG, log);
        }
        return this;
    }
}
