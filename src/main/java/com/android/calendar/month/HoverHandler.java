package com.android.calendar.month;

import android.os.Handler;
import android.os.Message;

import com.teltario.airview.AirViewUtils;

/**
 * Message 1: the stylus has left, so the popups close and the stylus icon is reset.
 */
class HoverHandler extends Handler {
    private final MonthView monthView;

    HoverHandler(MonthView monthView) {
        this.monthView = monthView;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only message 1 is handled. HoverItemListener sends it delayed and removes it on
        // re-entry, so a quick return cancels the close.
        if (msg.what == 1) {
            AirViewUtils.applyStylusIcon(monthView, "STYLUS_ICON_HOVER");
            MonthView.dismissPopups(false);
        }
    }
}
