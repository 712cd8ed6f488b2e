package com.android.calendar.month;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hover on a month row: leaving it closes the day's popups.
 */
class HoverListener implements View.OnHoverListener {
    final MonthView monthView;

    HoverListener(MonthView monthView) {
        this.monthView = monthView;
    }

    @Override
    public boolean onHover(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            MonthView.dismissPopups(false);
        }
        return false;
    }
}
