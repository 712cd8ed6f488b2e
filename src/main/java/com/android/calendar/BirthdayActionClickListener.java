/*
 * Handles a tap on a row of the birthday dialog's list by reading that row's second column from
 * the fragment adapter's cursor and starting the call, text or mail intent the fragment builds for
 * its action.
 */
package com.android.calendar;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;

/**
 * A pick in the birthday wish dialog: calls, texts or mails the chosen number or address.
 */
class BirthdayActionClickListener implements DialogInterface.OnClickListener {
    private final BirthdayActionChoiceDialogFragment fragment;

    BirthdayActionClickListener(BirthdayActionChoiceDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Cursor cursor = fragment.adapter.getCursor();
        // which is the tapped list position; with no cursor or a position the cursor lacks,
        // nothing happens.
        if (cursor == null || !cursor.moveToPosition(which)) {
            return;
        }
        // Column 1 holds the number or address to reach.
        String target = cursor.getString(1);
        Intent intent;
        switch (fragment.action) {
            case CALL:
                intent = BirthdayActionChoiceDialogFragment.callIntent(target);
                break;
            case SEND_MESSAGE:
                intent = BirthdayActionChoiceDialogFragment.smsIntent(target);
                break;
            case EMAIL:
                intent = BirthdayActionChoiceDialogFragment.mailIntent(target);
                break;
            default:
                // Any other action starts nothing.
                return;
        }
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger2.w("BirthdayActionClickListener", "nothing handles " + intent);
        }
    }
}
