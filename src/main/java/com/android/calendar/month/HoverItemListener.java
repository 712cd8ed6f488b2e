package com.android.calendar.month;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hover on the popup's list: leaving it closes the popup after 200 ms, coming back keeps it.
 */
class HoverItemListener implements View.OnHoverListener {
    private final MonthView monthView;

    HoverItemListener(MonthView monthView) {
        this.monthView = monthView;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        // Without a handler there is nothing to schedule.
        if (MonthView.hoverHandler == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            // The close waits 200 ms so the stylus can move back in; any other hover action
            // cancels it.
            MonthView.hoverHandler.sendEmptyMessageDelayed(1, 200);
        } else {
            MonthView.hoverHandler.removeMessages(1);
        }
        // False lets the list handle the hover as well.
        return false;
    }
}
