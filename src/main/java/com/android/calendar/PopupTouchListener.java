/*
 * Cancels any pending message 1 on the DayView's popup handler on every touch. It returns false,
 * so the touch still reaches the view.
 */
package com.android.calendar;

import android.view.MotionEvent;
import android.view.View;

class PopupTouchListener implements View.OnTouchListener {
    final DayView dayView;

    PopupTouchListener(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        dayView.mPopupHandler.removeMessages(1);
        return false;
    }
}
