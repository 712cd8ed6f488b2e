/*
 * Passes a tap on a row of the action list to the fragment's listener as the action at that
 * position, with the stored time and all-day flag, then cancels the dialog.
 */
package com.android.calendar;

import android.content.DialogInterface;

class ActionClickListener implements DialogInterface.OnClickListener
{
    ActionClickListener( ActionListDialogFragment dialog )
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        if ( this.dialog.listener != null )
            this.dialog.listener.onActionSelected( (Integer) this.dialog.actionList.get( which ), this.dialog.selectedMillis, this.dialog.selectedAllDay );

        dialog.cancel();
    }

    final ActionListDialogFragment dialog;
}
