/*
 * Turns on the clicked-event highlight and redraws; HideFlagRunnable clears the same flag.
 */
package com.android.calendar;

class ShowFlagRunnable implements Runnable {
    final DayView dayView;

    ShowFlagRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        dayView.mHighlightClickedEvent = true;
        dayView.invalidate();
    }
}
