package com.teltario.chips;

import android.content.DialogInterface;

/**
 * Receives what happens in a ChipsActionDialog.
 */
public interface ActionDialogListener {
    /**
     * Called with the action of the menu item tapped, before the dialog is dismissed.
     */
    public void onActionSelected(ChipsActionDialog.RecipientAction action);

    /**
     * When an item is tapped, onActionSelected comes first, then this.
     */
    public void onDismiss(DialogInterface dialog);

    /**
     * Called when the chip's address is found among the contacts, with the entry that carries the
     * contact's id, name and photo.
     */
    public void onEntryResolved(AsusChipsEntry entry);
}
