/*
 * Carries one permission question from the blocked Binder thread to the main looper and back. run
 * first checks for a stored choice; if one exists it wakes the waiter with that value at once.
 * Otherwise it shows a non-cancelable dialog and starts a 20-second countdown. The button
 * listener, dismiss listener and timer all share dialog, result and lock. Because result starts
 * false, any wake-up without an explicit answer, such as a timeout or configuration change,
 * reports denial.
 */
package com.teltario.cta;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.R;

/**
 * One pending permission question. It is the runnable shown on the main looper and the receiver
 * that aborts it on configuration change. All waiters sync on lock.
 */
class CtaRequest extends BroadcastReceiver implements Runnable {

    /**
     * The Binder thread waits on this object, and every path that ends the question calls
     * notifyAll on it.
     */
    Object lock = new Object();
    /**
     * Null until shown, and set back to null by the dismiss listener.
     */
    AlertDialog dialog = null;
    boolean result = false;

    int mAction;
    String permissionName;

    final CtaPermissionChecker host;

    CtaRequest(CtaPermissionChecker activity, int mAction, String permissionName) {
        this.host = activity;
        this.mAction = mAction;
        this.permissionName = permissionName;
    }

    public boolean getResult() {
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("CalCtaChecker", "[CTA] Receive " + intent);
        // Dismissing first fires the dismiss listener; result is left as is, so the waiter gets
        // false unless an answer was already stored.
        if (dialog != null) {
            dialog.dismiss();
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (isPermissionGranted()) {
                lock.notifyAll();
            } else {
                showDialog();
            }
        }
    }

    /**
     * Returns whether a stored choice exists and, as a side effect, loads that choice into result.
     * A key stored as false returns true with result false, so the waiter is denied without a
     * dialog. A missing key, null preferences, or an action other than 16 or 3 returns false and
     * leads to the dialog.
     */
    private boolean isPermissionGranted() {
        boolean granted = false;
        SharedPreferences preferences = GeneralPreferences
                .getSharedPreferences(host.mContext);
        if (preferences == null) {
            result = false;
        } else if (mAction == 16) {
            // A stored choice, allow or deny, answers without asking again.
            granted = preferences.contains("preference_cta_allow_network_permission");
            result = preferences.getBoolean("preference_cta_allow_network_permission", false);
        } else if (mAction == 3) {
            granted = preferences.contains("preference_cta_allow_contacts_permission");
            result = preferences.getBoolean("preference_cta_allow_contacts_permission", false);
        } else {
            result = false;
        }
        return granted;
    }

    private void showDialog() {
        LinearLayout wrapper = new LinearLayout(host.mContext);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        wrapper.setPadding(30, 30, 30, 30);

        TextView text = new TextView(host.mContext);
        text.setText(Html.fromHtml(host.mContext.getResources().getString(
                R.string.cta_msg)));
        text.setTextSize(18);
        wrapper.addView(text);

        CheckBox checkBox = new CheckBox(host.mContext);
        checkBox.setText(host.mContext.getResources().getString(
                R.string.cta_no_next_time));
        checkBox.setTextSize(15);
        wrapper.addView(checkBox);

        AlertDialog.Builder b = new AlertDialog.Builder(host.mContext);
        b.setTitle(host.mContext.getResources().getString(R.string.cta_title));
        b.setView(wrapper);
        // Not cancelable, so the dialog closes only through its buttons, the countdown or a
        // configuration change.
        b.setCancelable(false);

        CtaAcceptListener listener = new CtaAcceptListener(this, checkBox);
        String allow = host.mContext.getResources().getString(R.string.cta_allow);
        String deny = host.mContext.getResources().getString(R.string.cta_deny);
        b.setPositiveButton(allow, listener);
        b.setNegativeButton(deny, listener);

        DialogInterface.OnDismissListener dismissListener = new CtaDismissListener(this);
        b.setOnDismissListener(dismissListener);

        dialog = b.create();
        dialog.getWindow().setType(2010);
        dialog.show();
        // 20 000 ms in 1 000 ms steps: the Deny label counts from about 20 down before the dialog
        // is dismissed.
        final int MAX_TIMEOUT = 20 * 1000;
        final int ONE_SEC = 1000;
        new CtaCountdownTimer(this, MAX_TIMEOUT, ONE_SEC, deny).start();
    }

    /**
     * 1 stores true; any other value stores false, under the key matching the action.
     */
    final void savePermissionChoice(int userChoice) {
        SharedPreferences sharedPreferences = GeneralPreferences.getSharedPreferences(host.mContext);
        if (sharedPreferences != null) {
            String key = null;
            if (mAction == 16) {
                key = "preference_cta_allow_network_permission";
            } else if (mAction == 3) {
                key = "preference_cta_allow_contacts_permission";
            }
            boolean value = (userChoice == 1) ? true : false;
            sharedPreferences.edit().putBoolean(key, value).apply();
        }
    }
}
