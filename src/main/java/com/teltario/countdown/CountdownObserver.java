/*
 * On each change notification, whether self-made or not, re-runs the activity's countdown query on
 * the given handler.
 */
package com.teltario.countdown;

import android.database.ContentObserver;
import android.os.Handler;

class CountdownObserver extends ContentObserver {
    final CountdownActivity activity;

    CountdownObserver(CountdownActivity activity, Handler handler) {
        super(handler);
        this.activity = activity;
    }

    @Override
    public void onChange(boolean selfChange) {
        activity.reloadCountdowns();
    }
}
