/*
 * Receives async query results for the countdown list. Unless the activity is finishing, it
 * refreshes the activity's adapter and redraws the list, and a finally block closes each non-null
 * cursor even if that update throws.
 */
package com.teltario.countdown;

import android.content.Context;
import android.database.Cursor;

import com.android.calendar.BaseQueryHandler;

class CountdownQueryHandler extends BaseQueryHandler {
    final CountdownActivity activity;

    public CountdownQueryHandler(CountdownActivity countdownActivity, Context context) {
        super(context);
        this.activity = countdownActivity;
    }

    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if (cursor != null) {
            try {
                if (!this.activity.isFinishing()) {
                    this.activity.countdownAdapter.updateItems(cursor);
                    this.activity.countdownAdapter.notifyDataSetChanged();
                }
            } finally {
                cursor.close();
            }
        }
    }
}
