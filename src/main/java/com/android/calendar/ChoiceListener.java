package com.android.calendar;

/**
 * The caller of a ChoiceDialogFragment: told which action was chosen, or that none was.
 */
public interface ChoiceListener {
    /**
     * Gets the chosen action, with its time in milliseconds and whether it is all-day.
     */
    void onSelectionDone(int action, long selectedMillis, boolean selectedAllDay);

    /**
     * Nothing was chosen.
     */
    void onSelectionCanceled();
}
