package com.android.calendar;

/**
 * Told the colour the user chose in a ColorPickerPreference.
 */
public interface ColorSelectionListener {
    /**
     * The colour picked, as an Android colour int.
     */
    void setSelectedColor(int color);
}
