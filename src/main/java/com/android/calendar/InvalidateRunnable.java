/*
 * Redraws the DayView when run, so a redraw can be posted or delayed through a handler.
 */
package com.android.calendar;

class InvalidateRunnable implements Runnable {
    final DayView dayView;

    InvalidateRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        dayView.invalidate();
    }
}
