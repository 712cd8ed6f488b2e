/*
 * Dismisses the DayView's popup when one is set; running it while no popup exists does nothing.
 */
package com.android.calendar;

class DismissPopupRunnable implements Runnable {
    final DayView dayView;

    DismissPopupRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        if (dayView.mPopup != null) {
            dayView.mPopup.dismiss();
        }
    }
}
