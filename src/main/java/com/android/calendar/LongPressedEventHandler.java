package com.android.calendar;

/**
 * Holds the event that was long-pressed, while its dialogs are open.
 */
public interface LongPressedEventHandler {
    /**
     * Implementers keep the info so the dialogs can read it back.
     */
    void setLongPressedEventInfo(LongPressedEventInfo info);

    LongPressedEventInfo getLongPressedEventInfo();
}
