/*
 * Handles the Allow and Deny buttons of the permission dialog. Each stores its answer in the
 * shared request under its lock, wakes the thread blocked in checkPermission, and, if the remember
 * box is ticked, saves the choice (1 for allow, 0 for deny) to preferences.
 */
package com.teltario.cta;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.CheckBox;

class CtaAcceptListener implements DialogInterface.OnClickListener {

    final CheckBox rememberBox;
    final CtaRequest request;

    CtaAcceptListener(CtaRequest request, CheckBox box) {
        super();
        this.request = request;
        this.rememberBox = box;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                // The result is written before notifyAll inside the same lock, so the woken thread
                // reads the new value.
                synchronized (request.lock) {
                    request.result = true;
                    Log.d("CalCtaChecker", "[CTA] User accept");
                    request.lock.notifyAll();
                }
                // Saving happens after the waiting thread is released, so it does not delay the
                // reply.
                if (rememberBox.isChecked()) {
                    request.savePermissionChoice(1);
                }
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                synchronized (request.lock) {
                    request.result = false;
                    Log.d("CalCtaChecker", "[CTA] User reject");
                    request.lock.notifyAll();
                }
                if (rememberBox.isChecked()) {
                    request.savePermissionChoice(0);
                }
                break;
        }
    }

}
