/*
 * Maps context-menu item ids to controller dispatches and returns true for handled ids, false
 * otherwise. Ids 2 and 3 both dispatch 32 with the selected time and differ only in the last
 * argument. Ids 5, 7 and 8 act on the selected event and do nothing without one. Id 6 dispatches 1
 * with a new one-hour range starting at the selected time.
 */
package com.android.calendar;

import android.text.format.DateUtils;
import android.view.MenuItem;

class MenuItemListener implements MenuItem.OnMenuItemClickListener {
    final DayView dayView;

    MenuItemListener(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case 2:
                dayView.mController.dispatch(this,
                        32L, dayView.getSelectedTime(), null, -1,
                        1);
                break;
            case 3:
                dayView.mController.dispatch(this,
                        32L, dayView.getSelectedTime(), null, -1,
                        2);
                break;
            case 5:
                // Still returns true when no event is selected, so the click counts as handled.
                if (dayView.mSelectedEvent != null) {
                    dayView.mController.dispatch(this, 4L,
                            dayView.mSelectedEvent.id,
                            dayView.mSelectedEvent.startMillis, dayView.mSelectedEvent.endMillis, 0, 0, -1);
                }
                break;
            case 6:
                // For example, a selected time of 9:00 gives an end time of 10:00.
                long startMillis = dayView.getSelectedTimeInMillis();
                long endMillis = startMillis + DateUtils.HOUR_IN_MILLIS;
                dayView.mController.dispatch(this,
                        1L, -1, startMillis, endMillis,
                        0, 0, -1);
                break;
            case 7:
                if (dayView.mSelectedEvent != null) {
                    dayView.mController.dispatch(this,
                            8L, dayView.mSelectedEvent.id, dayView.mSelectedEvent.startMillis,
                            dayView.mSelectedEvent.endMillis, 0, 0, -1);
                }
                break;
            case 8:
                if (dayView.mSelectedEvent != null) {
                    dayView.mController.dispatch(this,
                            16L, dayView.mSelectedEvent.id, dayView.mSelectedEvent.startMillis,
                            dayView.mSelectedEvent.endMillis, 0, 0, -1);
                }
                break;
            default:
        		return false;
        }

        return true;
    }
}
