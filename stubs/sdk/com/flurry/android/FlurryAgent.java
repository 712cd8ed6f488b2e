/*
 * Stand-in for the Flurry analytics SDK (served only as an AAR of another API generation). It
 * keeps the session state and the events it is given, instead of sending them.
 */
package com.flurry.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FlurryAgent {
    /** One logged event: its name and parameters. */
    public static final class LoggedEvent {
        public final String name;
        public final Map<String, String> params;

        LoggedEvent(String name, Map<String, String> params) {
            this.name = name;
            this.params = params == null ? new HashMap<String, String>() : new HashMap<String, String>(params);
        }
    }

    private static final List<LoggedEvent> sEvents = Collections.synchronizedList(new ArrayList<LoggedEvent>());
    private static boolean sLogEnabled = true;
    private static boolean sReportLocation = true;
    private static String sApiKey;
    private static int sOpenSessions;

    private FlurryAgent() {
    }

    /**
     * Only stored here and never read, whereas Flurry uses this flag to turn its own log output on
     * or off.
     */
    public static void setLogEnabled(boolean enabled) {
        sLogEnabled = enabled;
    }

    public static void setReportLocation(boolean report) {
        sReportLocation = report;
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        sApiKey = apiKey;
        sOpenSessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (sOpenSessions > 0) {
            sOpenSessions--;
        }
    }

    public static void logEvent(String eventName, Map<String, String> parameters) {
        sEvents.add(new LoggedEvent(eventName, parameters));
    }

    /** The events logged so far, oldest first. */
    public static List<LoggedEvent> getLoggedEvents() {
        return new ArrayList<LoggedEvent>(sEvents);
    }

    public static synchronized boolean isSessionActive() {
        return sOpenSessions > 0;
    }
}
