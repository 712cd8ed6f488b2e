/*
 * Reacts to boot, midnight, clock and time-zone broadcasts. Every broadcast reschedules the
 * midnight update and starts the animated icon service. The badge work runs only for a non-null
 * intent, after any required launch check has passed and with no required permission missing. That
 * work keeps a stored boot-time offset to tell real clock changes from small adjustments, resets
 * the clear-VIP flag on a real day, zone or clock change, and requests a badge refresh through a
 * shared BadgeRefreshHandler that throttles it. The static context saved here is what
 * startUpdateService later uses.
 */
package com.teltario.calendar.badge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.android.calendar.CalendarApplication;
import com.android.calendar.BitmapUtils;
import com.android.calendar.alerts.AlertUtils;
import com.teltario.calendar.animationicon.service.AnimationIconService;

public class BadgeUpdateReceiver extends BroadcastReceiver {
	private static final String TAG = "nokiaddt";
	private static final String KEY_TIME_CHANGED_CHECKER = "preferences_time_changed_checker";
	private static final String KEY_CLEAR_VIP = "preferences_clear_vip";

	/**
	 * Time of the last started refresh, written by BadgeRefreshHandler; 0 lets the first request
	 * run at once.
	 */
	static long lastUpdateMillis = 0;
	private static Handler updateHandler = new BadgeRefreshHandler();
	private static Context context = null;
    @Override
    public void onReceive(Context context, Intent intent) {
        // Boot, clock and zone changes and midnight itself set the next midnight alarm, and the
        // launcher icon shows the date of now.
        AlertUtils.scheduleMidnightUpdate(context);
        context.startService(new Intent(context, AnimationIconService.class));
        if((intent!=null)&&(!BitmapUtils.isLaunchCheckRequired() || CalendarApplication.sLaunchCheckPassed)&&(com.teltario.calendar.permission.PermissionHelper.getMissingPermissions(context, com.teltario.calendar.permission.PermissionHelper.REQUIRED_PERMISSIONS).size()<=0)){
		Log.d("BadgeUpdateReceiver", ">>>>> BadgeUpdateReceiver.onReceive is passed");
		// Saved for startUpdateService, which runs later from the handler without a context of its
		// own.
		BadgeUpdateReceiver.context = context;
	        final String action = intent.getAction();

	        // Boot only re-records the offset and requests no refresh.
	        if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
			// reset the stored time difference after boot
			String timeDiffStr = getTimeDiffString();
			BitmapUtils.setSharedPreference(context, KEY_TIME_CHANGED_CHECKER, timeDiffStr);
			Log.d(TAG, "reset time_set diff time to "+timeDiffStr);
	        } else {
		        if ("asuscalendar.intent.action.MIDNIGHT_UPDATE".equals(action)||Intent.ACTION_TIMEZONE_CHANGED.contains(action)) {
		        		Log.d(TAG, "set KEY_CLEAR_VIP as false by action="+action);
				BitmapUtils.setSharedPreference(context, KEY_CLEAR_VIP, false);
			} else if (Intent.ACTION_TIME_CHANGED.contains(action)) {
				// With no stored value the current offset is the default, so the shift comes out
				// as zero.
				String bootUpDateTimeStr = BitmapUtils.getSharedPreference(context, KEY_TIME_CHANGED_CHECKER, getTimeDiffString());
				String timeSetDiffStr = getTimeDiffString();
				Log.d(TAG, "old time_set diff="+bootUpDateTimeStr);
				Log.d(TAG, "current time_set diff="+timeSetDiffStr);
				long diffTime = (Long.parseLong(timeSetDiffStr))-(Long.parseLong(bootUpDateTimeStr));
				Log.d(TAG, "time_set shift to "+diffTime/1000+"s");
				// Only shifts of a minute or more count; e.g. moving the clock forward 90 s gives
				// 90000 ms and resets the flag, while a 20 s correction is skipped.
				if(Math.abs(diffTime)>=(60*1000)){
	        		Log.d(TAG, "set KEY_CLEAR_VIP as false by action="+action);
				BitmapUtils.setSharedPreference(context, KEY_CLEAR_VIP, false);
	        	}
				else{
					Log.d(TAG, "time_set less 1 mins, skip this broadcast");	        		
				}
				// Stored in both cases, so the next comparison starts from the current clock.
				BitmapUtils.setSharedPreference(context, KEY_TIME_CHANGED_CHECKER, timeSetDiffStr);
			}
		        // start the update at most once every 30 seconds
		        if(System.currentTimeMillis()-lastUpdateMillis>=30*1000&&!updateHandler.hasMessages(1)){
				updateHandler.sendEmptyMessage(1);
		        } else {
		        	updateHandler.removeMessages(1);
		        	updateHandler.sendEmptyMessageDelayed(1, 30*1000);
		        }
	        }
        }
    }
    private String getTimeDiffString(){
    		// Wall-clock time minus time since boot, which is the wall-clock moment of boot; a
    		// manual clock change moves it while elapsedRealtime does not.
    		return String.valueOf(java.lang.Math.abs(System.currentTimeMillis() - SystemClock.elapsedRealtime()));
    }

	static void startUpdateService() {
		Intent updateService = new Intent();
		updateService.setClass(context, BadgeUpdateService.class);
		// Uses the context saved in onReceive, which is null until a broadcast has passed the
		// checks.
		context.startService(updateService);
	}
}
