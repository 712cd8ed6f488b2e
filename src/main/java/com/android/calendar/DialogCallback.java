package com.android.calendar;

/**
 * The caller of the long-press dialogs that pick an item: a calendar by id, or a piece of the
 * event's text (a link, a number, an address) with its place in the text.
 */
public interface DialogCallback {
    void onIdSelected(long id);

    /**
     * start and end give where the text sits in the event's text.
     */
    void onTextSelected(String text, int start, int end);
}
