/*
 * Callback receiving the chosen action, selected time and all-day flag.
 */
package com.android.calendar;

public interface ActionSelectionListener
{
    public abstract void onActionSelected( int action, long selectedMillis, boolean allDay );
}
