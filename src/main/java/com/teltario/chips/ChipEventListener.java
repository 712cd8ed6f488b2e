package com.teltario.chips;

import android.view.View;

/**
 * Receives events for chip views.
 */
public interface ChipEventListener {
    /**
     * Called when a chip view is selected or removed.
     */
    public void onChipSelected(View v);
    public void onChipRemoved(View v);
}
