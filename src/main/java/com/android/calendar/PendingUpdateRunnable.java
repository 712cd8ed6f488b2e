/*
 * Runs the DayView's pending update, so the update can be queued on a handler.
 */
package com.android.calendar;

class PendingUpdateRunnable implements Runnable {
    final DayView dayView;

    PendingUpdateRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        dayView.performPendingUpdate();
    }
}
