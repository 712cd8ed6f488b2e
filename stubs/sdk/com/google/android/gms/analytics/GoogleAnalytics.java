/*
 * Stand-in for Google Analytics' entry point (Play services), which no registry serves. It makes
 * Trackers from the app's tracker configurations and keeps them, so a test can read what each was
 * sent. Nothing leaves the device.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleAnalytics {
    private static GoogleAnalytics sInstance;
    private final Context mContext;
    private final List<Tracker> mTrackers = Collections.synchronizedList(new ArrayList<Tracker>());

    private GoogleAnalytics(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics(context);
        }
        return sInstance;
    }

    /** A tracker for the configuration XML: its ga_trackingId string names it. */
    public Tracker newTracker(int configResId) {
        // Only ga_trackingId is read; other entries such as ga_autoActivityTracking are ignored
        // here, while the real tracker applies them.
        String trackingId = null;
        try {
            XmlResourceParser parser = mContext.getResources().getXml(configResId);
            for (int e = parser.getEventType(); e != XmlPullParser.END_DOCUMENT; e = parser.next()) {
                if (e == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
            parser.close();
        } catch (Exception e) {
            throw new IllegalArgumentException("not a tracker configuration: " + configResId, e);
        }
        return newTracker(trackingId);
    }

    public Tracker newTracker(String trackingId) {
        Tracker tracker = new Tracker(trackingId);
        mTrackers.add(tracker);
        return tracker;
    }

    /** The trackers made so far, in order. */
    public List<Tracker> getTrackers() {
        return new ArrayList<Tracker>(mTrackers);
    }
}
