/*
 * Handles only message 1, which hides the DayView's popup; other messages are ignored.
 */
package com.android.calendar;

import android.os.Handler;
import android.os.Message;

class PopupHandler extends Handler {
    final DayView dayView;

    PopupHandler(DayView dayView) {
        this.dayView = dayView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            dayView.setPopupVisible(false);
        }
    }
}
