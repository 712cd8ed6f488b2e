/*
 * A background task that runs DeviceChecker.isAsusDevice and reports the result to
 * CalendarApplication. It then sets the analytics switch state and UserVoice tracking from that
 * result.
 */
package com.android.calendar;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.teltario.analytics.AnalyticsTracker;
import com.uservoice.uservoicesdk.UserVoice;

class InspireDetectTask extends AsyncTask<Void, Void, Void> {
    private Context context = null;

	public InspireDetectTask(Context context) {
		super();
		this.context = context;
	}

	@Override
    protected Void doInBackground(Void... params) {
        boolean inspire = false;
        // A RuntimeException or class-initialization error from the check leaves inspire false, so
        // the task goes on with tracking turned off.
        try {
            inspire = DeviceChecker.isAsusDevice(context);
        } catch (RuntimeException e) {
            Log.w("CalendarApplication", ">>> Not an ASUS Device." , e);
        } catch (ExceptionInInitializerError e) {
            Log.w("CalendarApplication", ">>> Not an ASUS Device." , e);
        }
        Log.d("CalendarApplication", "%> Inspire:" + inspire);

        // Called from the background thread, before the tracking switches below are set.
        CalendarApplication.onInspireDetected(context, inspire);
        
        // Analytics is ON, or ON_WITH_DEBUG in debug mode, only when the check passed; otherwise
        // it is OFF.
        if (inspire) {
            if (AnalyticsTracker.isDebugMode()) {
                AnalyticsTracker.setSwitchState(context, AnalyticsTracker.SwitchState.ON_WITH_DEBUG);
            }
            else {
                AnalyticsTracker.setSwitchState(context, AnalyticsTracker.SwitchState.ON);
            }
        }
        else {
            AnalyticsTracker.setSwitchState(context, AnalyticsTracker.SwitchState.OFF);
        }
        
        UserVoice.setGAEnable(inspire);

		return null;
	}
}
