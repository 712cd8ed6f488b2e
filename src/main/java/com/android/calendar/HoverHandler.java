package com.android.calendar;

/**
 * Marks a view part that handles pen hover itself.
 */
public interface HoverHandler {
}
