/*
 * Handles a tap on a ChoiceDialogFragment row by looking up the action id at the same index in
 * actionList. It reports that id with the stored time and all-day flag to the listener, if one is
 * set, then cancels the dialog.
 */
package com.android.calendar;

import android.content.DialogInterface;

class ChoiceClickListener implements DialogInterface.OnClickListener {
    
    final ChoiceDialogFragment dialog;

    
    ChoiceClickListener(ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.listener != null) {
            this.dialog.listener.onSelectionDone(this.dialog.actionList.get(which), 
                    this.dialog.selectedMillis, this.dialog.selectedAllDay);
        }
        // Runs whether or not a listener is set, so the dialog closes on every tap.
        dialog.cancel();
    }
}
