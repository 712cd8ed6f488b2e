/*
 * Sends the DayView's clicked event through its controller. It passes type 2, the event id and
 * times, the view's horizontal centre, the click Y position and the selected time, then clears the
 * click and redraws.
 */
package com.android.calendar;

class DispatchClickRunnable implements Runnable {
    final DayView dayView;

    DispatchClickRunnable(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void run() {
        if (dayView.mClickedEvent != null) {
            dayView.mController.dispatch(this, 2L, dayView.mClickedEvent.id,
                    dayView.mClickedEvent.startMillis, dayView.mClickedEvent.endMillis, dayView.getWidth() / 2,
                    dayView.mClickedYLocation, dayView.getSelectedTimeInMillis());
        }
        // Cleared even when nothing was pending, so rerunning this does not dispatch the same
        // click again.
        dayView.mClickedEvent = null;
        dayView.invalidate();
    }
}
