package com.android.calendar.month;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch on the popup's list keeps the popup open.
 */
class TouchListener implements View.OnTouchListener {
    private final MonthView monthView;

    TouchListener(MonthView monthView) {
        this.monthView = monthView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (MonthView.hoverHandler != null) {
            // Returning false leaves the touch to the list, so it still scrolls and takes clicks.
            MonthView.hoverHandler.removeMessages(1);
        }
        return false;
    }
}
