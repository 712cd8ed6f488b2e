/*
 * Callback contract: report the supported event types and handle each EventInfo.
 */
package com.android.calendar;

public interface EventHandler {
    public long getSupportedEventTypes();
    public void handleEvent(EventInfo eventInfo);
}
