/*
 * Tracks hover over the view for the hover popup. A hover exit schedules message 1 on
 * mPopupHandler after 200 ms. Any other hover action dismisses the hover popup, if present, and
 * cancels that pending message. It never consumes the event.
 */
package com.android.calendar;

import android.view.MotionEvent;
import android.view.View;

class HoverListener implements View.OnHoverListener {
    final DayView dayView;

    HoverListener(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        final boolean hovering = event.getAction() == MotionEvent.ACTION_HOVER_EXIT;
        if (hovering) {
            dayView.mPopupHandler.sendEmptyMessageDelayed(1, 200);
        } else {
            if (dayView.mHoverPopup != null) {
                dayView.mHoverPopup.dismissPopup();
                dayView.mHoverPopupShowing = false;
            }
            dayView.mPopupHandler.removeMessages(1);
        }
        return false;
    }
}
