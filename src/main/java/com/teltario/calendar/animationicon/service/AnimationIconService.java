/*
 * Renders today's calendar icon on a worker thread and broadcasts it as a shortcut update. Each
 * start intent reaches onHandleIntent through the delayed handler of the base class. The day of
 * month and the upper-case abbreviated weekday go to IconRenderer. If rendering throws an
 * IllegalArgumentException or NullPointerException, the plain app icon is sent instead.
 */
package com.teltario.calendar.animationicon.service;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.Log;

import com.android.calendar.AllInOneActivity;
import com.teltario.calendar.R;
import com.teltario.calendar.animationicon.icon.IconRenderer;

import java.text.SimpleDateFormat;

public class AnimationIconService extends DelayedIntentService {

    private static final String TAG = AnimationIconService.class.getName();

    public AnimationIconService() {
        // The class name becomes the name of the worker thread.
        super(AnimationIconService.class.getName());
    }

    public AnimationIconService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        if (intent == null) {
            return;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E", getResources().getConfiguration().locale);
        Time now = new Time();
        now.setToNow();
        long millis = System.currentTimeMillis();
        // The weekday is the abbreviated name from DateUtils for the current locale, upper-cased
        // with the default locale.
        String getWeekOfDate = DateUtils.formatDateTime(this, millis,
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY).toUpperCase();
        Log.d(TAG, "month day = " + now.monthDay + ", week day = " + getWeekOfDate);


        Bitmap icon = null;
        try {
            // monthDay is 1 to 31, so the number string has one or two digits and the icon gets
            // one or two shadow columns.
            icon = IconRenderer.createShadowedIcon(this, now.monthDay + "", getWeekOfDate);
            sendIconShortcut(icon);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "unable draw shadows, return default icon" + e.toString());
            icon = IconRenderer.getDefaultIcon(this);
            if (icon != null) {
                sendIconShortcut(icon);
            }
            // The fallback path returns early, so the timing logs cover only successful renders.
            return;
        } catch (NullPointerException e) {
            Log.w(TAG, "unable draw shadows, return default icon" + e.toString());
            icon = IconRenderer.getDefaultIcon(this);
            if (icon != null) {
                sendIconShortcut(icon);
            }
            return;
        }

        // startTime is 0 when the extra is absent, and the logged duration is then the whole time
        // since the epoch.
        long startTime = intent.getLongExtra("startTime", 0);
        long dispatchTime = System.currentTimeMillis();
        Log.d(TAG, "create icon time:" + ((dispatchTime - startTime) / 1000.0) );
        Log.d(TAG, "dispatch icon time at:" + dispatchTime );
    }

    private void sendIconShortcut(Bitmap icon) {
        final Intent intent = new Intent(this, AllInOneActivity.class);
        // The shortcut launches AllInOneActivity by explicit component with the main action.
        intent.setClassName("com.teltario.calendar", "com.android.calendar.AllInOneActivity");
        intent.setAction(Intent.ACTION_MAIN);

        // The broadcast carries the standard shortcut extras, duplicate set to false and an
        // animation flag for the receiver that updates the launcher icon.
        final Intent broadcastIntent = new Intent("com.teltario.intent.action.UPDATE_APPLICATION_ICON");
        broadcastIntent.putExtra("duplicate", false);
        broadcastIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);
        broadcastIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_label));
        broadcastIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        broadcastIntent.putExtra("enable_asus_animation_icon", true);

        sendBroadcast(broadcastIntent);
    }

}
