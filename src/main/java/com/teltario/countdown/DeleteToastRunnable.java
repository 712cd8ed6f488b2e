/*
 * Runnable that shows the countdown-deleted toast, using the service as the toast's context.
 */
package com.teltario.countdown;

import android.widget.Toast;

import com.teltario.calendar.R;

class DeleteToastRunnable implements Runnable {
    final CountdownService service;

    DeleteToastRunnable(CountdownService countdownService) {
        this.service = countdownService;
    }

    public void run() {
        Toast.makeText(this.service, R.string.delete_this_countdown, 0).show();
    }
}
