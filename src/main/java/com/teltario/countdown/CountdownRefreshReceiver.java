/*
 * Held by CountdownActivity. On the midnight update it makes the adapter redraw its rows from the
 * data it already has.
 */
package com.teltario.countdown;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CountdownRefreshReceiver extends BroadcastReceiver {
    final CountdownActivity activity;

    CountdownRefreshReceiver(CountdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.countdownAdapter.notifyDataSetChanged();
    }
}
