/*
 * Forwards a tap on the compose row to the fragment's DialogListener; updateComposeRow attaches it
 * only when composing is possible.
 */
package com.android.calendar;

import android.view.View;

class ComposeRowClickListener implements View.OnClickListener
{
    ComposeRowClickListener( ConfirmDialogFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick( View view )
    {
        fragment.listener.onAsusComposeRowClick();
    }

    final ConfirmDialogFragment fragment;
}
