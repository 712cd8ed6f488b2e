package com.android.calendar;

import android.content.DialogInterface;

/**
 * A pick in the confirm dialog's list: it enables OK and the compose row, and tells the listener.
 */
class ConfirmItemClickListener implements DialogInterface.OnClickListener {
    private final ConfirmDialogFragment fragment;
    private final String tag;

    ConfirmItemClickListener(ConfirmDialogFragment fragment, String tag) {
        this.fragment = fragment;
        this.tag = tag;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The pick is stored before the OK button and compose row are updated, and the listener
        // hears of it last, with the tag.
        fragment.itemClickPosition = which;
        fragment.updatePositiveButton();
        fragment.composeViewEnabled = true;
        fragment.updateComposeRow();
        fragment.listener.onAsusItemClick(tag, which);
    }
}
