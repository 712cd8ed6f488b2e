/*
 * Wraps a Google Analytics Tracker so callers can send events and screen views without first
 * checking whether tracking was set up. A tracker id of -1 leaves the tracker null, and every call
 * then does nothing except optional debug logging. Both send methods return this for chaining.
 * Each takes a trailing boolean that turns on a debug log when its first element is true.
 */
package com.teltario.analytics;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsWrapper {

    private static final String TAG = GoogleAnalyticsWrapper.class.getSimpleName();

    /**
     * Null when the wrapper was built with id -1; every method checks it before use.
     */
    private final Tracker tracker;

    public GoogleAnalyticsWrapper(Context context, int trackerId) {
        if (-1 == trackerId) {
            tracker = null;
        } else {
            tracker = GoogleAnalytics.getInstance(context).newTracker(trackerId);
            // Advertising ID collection is turned on for every real tracker.
            tracker.enableAdvertisingIdCollection(true);
        }
    }

    public void enableAutoActivityTracking() {
        if (null != tracker) {
            tracker.enableAutoActivityTracking(true);
        }
    }

    public GoogleAnalyticsWrapper sendEvent(String category, String action, String label,
            long value, boolean... debug) {
        StringBuilder message = new StringBuilder();
        if (null != tracker) {
            message.append("$> Category=" + category).append(", Action=" + action)
            .append(", Label=" + label);
            HitBuilders.EventBuilder event = new HitBuilders.EventBuilder();
            event.setCategory(category);
            event.setAction(action);
            event.setLabel(label);
            // A value below zero means none. For example, -1 sends the event with no value field,
            // while 0 is sent.
            if (value > -1) {
                event.setValue(value);
                message.append(", Value=" + value);
            }
            tracker.send(event.build());
        }
        // Logs only when the first varargs element is true. An empty message means there is no
        // tracker, so the not-started text is logged instead.
        if (null != debug && debug.length > 0 && debug[0]) {
            if (message.length() > 0) {
                Log.d(TAG, message.toString());
            } else {
                Log.d(TAG, "$> Google Analytics is not started!");
            }
        }
        return this;
    }

    public GoogleAnalyticsWrapper sendScreenView(String name, boolean... debug) {
        String message = "$> Google Analytics is not started!";
        if (null != tracker) {
            // The screen name is set on the tracker itself, so it also applies to later hits from
            // this tracker.
            tracker.setScreenName(name);
            tracker.send(new HitBuilders.AppViewBuilder().build());
            message = "$> Screen name=" + name;
        }
        if (null != debug && debug.length > 0 && debug[0]) {
            Log.d(TAG, message);
        }
        return this;
    }
}
