/*
 * Stand-in for Google Analytics' Tracker (Play services). It keeps each hit it is sent, with the
 * screen name set at the time, instead of sending it.
 */
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    private final String mTrackingId;
    private final List<Map<String, String>> mHits =
            Collections.synchronizedList(new ArrayList<Map<String, String>>());
    private String mScreenName;
    private boolean mAdvertisingIdCollection;
    private boolean mAutoActivityTracking;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        mScreenName = screenName;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new HashMap<String, String>(params);
        hit.put("&tid", mTrackingId);
        if (mScreenName != null) {
            hit.put("&cd", mScreenName);
        }
        mHits.add(hit);
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        mAdvertisingIdCollection = enabled;
    }

    /**
     * Only stored; unlike the real tracker, no screen views are sent when activities start.
     */
    public void enableAutoActivityTracking(boolean enabled) {
        mAutoActivityTracking = enabled;
    }

    public String getTrackingId() {
        return mTrackingId;
    }

    /** The hits sent, oldest first. */
    public List<Map<String, String>> getHits() {
        return new ArrayList<Map<String, String>>(mHits);
    }
}
