package com.teltario.chips;

/**
 * Receives focus changes.
 */
public interface ChipFocusListener {
    /**
     * @param hasFocus Indicates whether the view gained or lost focus.
     */
    public void onFocusChanged(boolean hasFocus);
}
