/*
 * Click handler that asks the activity to dismiss its overdue countdowns, shows a confirmation
 * toast, and then finishes the activity.
 */
package com.teltario.countdown;

import android.view.View;
import android.widget.Toast;

import com.teltario.calendar.R;

class DeleteOverdueListener implements View.OnClickListener {
    final CountdownActivity activity;

    DeleteOverdueListener(CountdownActivity countdownActivity) {
        this.activity = countdownActivity;
    }

    public void onClick(View v) {
        this.activity.dismissOverdueCountdowns();
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.delete_overdue_countdowns), 0).show();
        this.activity.finish();
    }
}
