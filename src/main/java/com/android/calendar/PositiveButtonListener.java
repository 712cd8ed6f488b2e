/*
 * Reports an OK tap to the fragment's DialogListener with the tag captured when the dialog was
 * built; the listener must be set by then.
 */
package com.android.calendar;

import android.content.DialogInterface;

class PositiveButtonListener implements DialogInterface.OnClickListener
{
    private final String tag;
    private final ConfirmDialogFragment fragment;

    PositiveButtonListener( ConfirmDialogFragment fragment, String tag )
    {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick( DialogInterface dialog, int which )
    {
        fragment.listener.onAsusPositiveButtonClick( tag );
    }
}
