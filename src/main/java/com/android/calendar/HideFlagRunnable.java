/*
 * Turns off the clicked-event highlight and redraws; ShowFlagRunnable turns the same flag on.
 */
package com.android.calendar;

class HideFlagRunnable implements Runnable {
    final DayView dayView;

    HideFlagRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        dayView.mHighlightClickedEvent = false;
        dayView.invalidate();
    }
}
