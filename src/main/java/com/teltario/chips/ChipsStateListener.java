/*
 * Callback that reports a change to a shown or hidden state as a boolean.
 */
package com.teltario.chips;

public interface ChipsStateListener {
    public void onStateChanged(boolean show);
}
