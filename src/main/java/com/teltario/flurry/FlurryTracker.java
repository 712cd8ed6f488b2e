/*
 * Wraps FlurryAgent behind a nesting counter so that several callers can share one analytics
 * session. startSession and endSession must be paired. Only the outermost start opens the agent
 * session, and only the matching end logs the session length and closes it. Every tracking method
 * checks the same counter and silently does nothing when no session is open. Integer view ids and
 * action codes are mapped to readable names, and unmapped codes are dropped rather than logged.
 */
package com.teltario.flurry;

import android.content.Context;

import com.android.calendar.CalendarApplication;
import com.android.calendar.CalendarLog;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

public class FlurryTracker {

	/**
	 * Count of open startSession calls; it is shared static state for every caller in the process.
	 */
	private static int sessionDepth = 0;
	private static long sessionStartMillis = -1;
	private static long sessionDurationMillis = -1;
	private static final String apiKey = CalendarApplication.isCuBuild ? "FLURRY_API_KEY_CU_PLACEHOLDER" : "FLURRY_API_KEY_PLACEHOLDER";
	/**
	 * Checked only in startSession. While false the depth stays zero, so endSession returns early
	 * and every tracking call is skipped.
	 */
	public static boolean enabled = false; //switch on/off flurry analytics during runtime.

	public static void startSession(Context context) {
		if(!enabled)
			return;
			
		sessionDepth++;

		// Only the first nested call starts the Flurry session.
		if (sessionDepth == 1) {
			// Disable Flurry logging
			FlurryAgent.setLogEnabled(false);
			
			// Disable location reporting
			FlurryAgent.setReportLocation(false);
			FlurryAgent.onStartSession(context, apiKey);
			// The start time is recorded only for the outermost start, so nested calls do not
			// reset the duration.
			sessionStartMillis = System.currentTimeMillis();
		}
	}

	public static void endSession(Context context) {
		// Calls to endSession with no matching start are ignored, so the depth never goes
		// negative and never reaches onEndSession.
		if (sessionDepth <= 0)
			return;

		sessionDepth--;

		// The depth drops to zero only on the end call that matches the first start.
		if(!isSessionActive()) {
			if (sessionStartMillis != -1)
				sessionDurationMillis = System.currentTimeMillis() - sessionStartMillis;

			CalendarLog.d("AsusFlurryTracker", String.format("Session During Time: %d (ms)", sessionDurationMillis));
			// Sessions of one second or less log no duration. Longer ones are truncated to whole
			// seconds, so 2500 ms logs "2".
			if (sessionDurationMillis > 1000) {
				long lSec = sessionDurationMillis / 1000;
				Map<String, String> eventMap = new HashMap<String, String>();
				eventMap.put("Calendar During Time", Long.toString(lSec));
				FlurryAgent.logEvent("Start Session", eventMap);
			}
			FlurryAgent.onEndSession(context);
		} 
	}

	/**
	 * Example: view 4 with action 2 logs "Month View LongPress" with the parameter "EditEvent"
	 * through trackLongPress.
	 */
	public static void trackViewLongPress(int nViewId, int nEvent) {
		if (isSessionActive()) {
			String saViewName = getViewName(nViewId);
			if(saViewName != null) {
				trackLongPress(saViewName, nEvent);
			}
		}
	}

	public static void trackLongPress(String saLongPressName, int nEvent) {
		if (isSessionActive()) {
			String saEventActionName = getEventActionName(nEvent);
			if(saEventActionName != null) {
				logCustomEvent(String.format("%s %s", saLongPressName, "LongPress"), saEventActionName);
			}
		}
	}

	public static void trackEvent(int nViewId, String saEventName) {
		if (isSessionActive()) {
			String saViewName = getViewName(nViewId);
			if(saViewName != null) {
				logCustomEvent(saViewName, saEventName);
			}
		}
	}

	public static void logCustomEvent(String saEventName, String saParam) {
		if (isSessionActive()) {
			CalendarLog.d("AsusFlurryTracker", String.format("%s %s", saParam, saEventName));
			Map<String, String> eventMap = new HashMap<String, String>();
			// The parameter becomes the map key and the event name its value, all under the single
			// Flurry event "Event".
			eventMap.put(saParam, saEventName);
			FlurryAgent.logEvent("Event", eventMap);
		}
	}

	public static void trackDisplayView(int nViewId) {
		if (isSessionActive()) {
			String saViewName = getViewName(nViewId);
			if(saViewName != null) {
				CalendarLog.d("AsusFlurryTracker", String.format("%s %s", "Display View", saViewName));
				Map<String, String> eventMap = new HashMap<String, String>();
				eventMap.put("Display View", saViewName);
				FlurryAgent.logEvent("View", eventMap);
			}
		}
	}

	/**
	 * Sends the three counts as strings under the caller's tag, keyed "Next", "Last" and "Last
	 * Add".
	 */
	public static void logCountSummary(String saTag, int nCount, int nLastCount, int nCountGrowth) {
		if (isSessionActive()) {
			CalendarLog.d("AsusFlurryTracker", String.format("%s (Next) = %d\n%s (Last) = %d\n%s (Last Add) = %d", saTag, nCount, saTag, nLastCount, saTag, nCountGrowth));
			Map<String, String> eventMap = new HashMap<String, String>();
			eventMap.put("Next", Integer.toString(nCount));
			eventMap.put("Last", Integer.toString(nLastCount));
			eventMap.put("Last Add", Integer.toString(nCountGrowth));
			FlurryAgent.logEvent(saTag, eventMap);
		}
	}

	private static boolean isSessionActive() {
		return (sessionDepth > 0);
	}

	/**
	 * Codes 0 to 3 map to action names; any other code returns null, and the callers then skip
	 * logging.
	 */
	private static String getEventActionName(int nEvent) {
		String saEventName;
		switch (nEvent) {
		case 0:
			saEventName = "CreateEvent";
			break;
		case 1: 
			saEventName = "ViewEvent";
			break;
		case 2:
			saEventName = "EditEvent";
			break;
		case 3:
			saEventName = "DeleteEvent";
			break;
		default:
			saEventName = null; //unsupported.
			break;
		}

		return saEventName;
	}

	/**
	 * Only ids 1 to 5 and -1 have names; any other id returns null, so that view is never tracked.
	 */
	private static String getViewName(int nViewId) {
		String saViewName;
		switch (nViewId) {
		case 4:
			saViewName = "Month View";
			break;
		case 3:
			saViewName = "Week View";
			break;
		case 2:
			saViewName = "Day View";
			break;
		case 1:
			saViewName = "Agenda View";
			break;
		case -1:
			saViewName = "Event Info";
			break;
		case 5:
			saViewName = "EDIT Event";
			break;
		default:
			saViewName = null; //unsupported.
			break;
		}

		return saViewName;
	}
}
