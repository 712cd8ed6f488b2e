/*
 * Counts down while the permission dialog is open, writing the seconds left onto the Deny button.
 * On expiry it dismisses the dialog and wakes the waiting thread without setting result, so a
 * timeout returns false unless an answer was already stored.
 */
package com.teltario.cta;

import android.content.DialogInterface;
import android.os.CountDownTimer;

class CtaCountdownTimer extends CountDownTimer {

    final String buttonText;
    final CtaRequest request;

    CtaCountdownTimer(CtaRequest request, long millisInFuture, long countDownInterval, String buttonText) {
        super(millisInFuture, countDownInterval);
        this.request = request;
        this.buttonText = buttonText;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (request.dialog != null) {
            request.dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    .setText(buttonText + " (" + (millisUntilFinished / 1000) + ")");
        } else {
            // A null dialog means it was already dismissed, so the timer stops itself.
            this.cancel();
        }
    }

    @Override
    public void onFinish() {
        if (request.dialog != null) {
            request.dialog.dismiss();
        }
        synchronized (request.lock) {
            request.lock.notifyAll();
        }
    }

}
