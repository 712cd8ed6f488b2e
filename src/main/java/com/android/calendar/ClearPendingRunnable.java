/*
 * Restores the DayView's clicked event from the saved one, clears the saved copy and redraws so
 * the restored click state shows.
 */
package com.android.calendar;

class ClearPendingRunnable implements Runnable {
    final DayView dayView;

    ClearPendingRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        dayView.mClickedEvent = dayView.mSavedClickedEvent;
        dayView.mSavedClickedEvent = null;
        dayView.invalidate();
    }
}
