/*
 * Clears the request's dialog reference when the dialog closes, which tells the countdown timer to
 * cancel and onReceive to skip dismissing.
 */
package com.teltario.cta;

import android.content.DialogInterface;
import android.util.Log;

class CtaDismissListener implements DialogInterface.OnDismissListener {

    final CtaRequest request;

    CtaDismissListener(CtaRequest request) {
        this.request = request;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Log.d("CalCtaChecker", "[CTA] CTA dialog dismiss");
        request.dialog = null;
    }

}
