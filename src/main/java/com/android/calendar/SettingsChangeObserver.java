/*
 * When notified of a change, refreshes CalendarApplication's inspire setting, but only if the
 * application has flagged inspire as supported. Callbacks run on the handler given at
 * construction.
 */
package com.android.calendar;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

class SettingsChangeObserver extends ContentObserver {
    final CalendarApplication application;

    SettingsChangeObserver(CalendarApplication application, Handler handler) {
        super(handler);
        this.application = application;
    }
    
    @Override
    public void onChange(boolean selfChange) {
        Context context = application.getApplicationContext();
        // The static flag is read at each change, so a later change to it takes effect without
        // re-registering.
        if (CalendarApplication.inspireSupported) {
            Log.d("CalendarApplication", "%> InspireAsus setting is changed!");
            CalendarApplication.refreshInspireSetting(context);
        }
    }
}
