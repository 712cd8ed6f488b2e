/*
 * Runs one permission prompt on a handler thread while the requesting thread waits on lock. run
 * first looks for a saved allow in shared preferences and, if one is found, wakes the waiter at
 * once; otherwise it shows a non-cancelable allow/deny dialog with a checkbox and starts a
 * countdown helper. As a broadcast receiver it dismisses the dialog and wakes the waiter when a
 * broadcast arrives, and saveDecision stores an outcome under the key chosen by permissionType.
 */
package com.teltario.cta;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Html;
import android.util.Log;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.R;

class CtaPermissionDialog extends BroadcastReceiver implements Runnable {
    final CtaServiceImpl service;
    /**
     * Monitor shared with checkPermission, whose caller holds it while posting this runnable and
     * then waits on it; run and onReceive call notifyAll on it to release that caller.
     */
    Object lock = new Object();
    AlertDialog dialog = null;
    boolean result = false;
    int permissionType;
    String permissionName;

    CtaPermissionDialog(CtaServiceImpl service, int requestType, String name) {
        this.service = service;
        this.permissionType = requestType;
        this.permissionName = name;
    }

    public boolean getResult() {
        return result;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("CalCtaChecker", "[CTA] Receive " + intent);
        // Null until showDialog has run, e.g. when the decision came from preferences or the
        // broadcast arrived before the dialog was built.
        if (dialog != null) {
            dialog.dismiss();
        }
        synchronized (lock) {
            lock.notifyAll();
        }
    }

    @Override
    public void run() {
        // Taking lock here blocks until the caller's wait has released it, so the notifyAll below
        // cannot fire before the caller is already waiting.
        synchronized (lock) {
            if (loadStoredDecision()) {
                lock.notifyAll();
                return;
            }
            showDialog();
        }
    }

    /**
     * Returns true only when a stored true is found for type 16 or 3; missing preferences, a
     * stored false or any other type return false, which makes run show the dialog.
     */
    private boolean loadStoredDecision() {
        SharedPreferences prefs = GeneralPreferences.getSharedPreferences(service.mContext);
        if (prefs == null) {
            result = false;
        } else if (permissionType == 16) {
            result = prefs.getBoolean("preference_cta_allow_network_permission", false);
            return result == true;
        } else if (permissionType == 3) {
            result = prefs.getBoolean("preference_cta_allow_contacts_permission", false);
            return result == true;
        } else {
            result = false;
        }
        return false;
    }

    private void showDialog() {
        CtaServiceImpl ctaServiceImpl = new CtaServiceImpl(service.mContext);
        
        LinearLayout layout = new LinearLayout(service.mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(30, 30, 30, 30);
        TextView messageView = new TextView(service.mContext);
        messageView.setText(Html.fromHtml(service.mContext.getResources().getString(
                R.string.cta_msg)));
        messageView.setTextSize(18f);
        layout.addView(messageView);

        CheckBox checkBox = new CheckBox(service.mContext);
        checkBox.setText(service.mContext.getResources().getString(
                R.string.cta_no_next_time));
        checkBox.setTextSize(15f);
        layout.addView(checkBox);

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(service.mContext);
        alertBuilder.setTitle(service.mContext.getResources()
                .getString(R.string.cta_title));
        alertBuilder.setView(layout);
        alertBuilder.setCancelable(false); // ignore BACK

        CtaAcceptListener listener = new CtaAcceptListener(this, checkBox);
        String acceptText = service.mContext.getResources().getString(
                R.string.cta_allow);
        String denyText = service.mContext.getResources().getString(
                R.string.cta_deny);
        alertBuilder.setPositiveButton(acceptText, listener);
        alertBuilder.setNegativeButton(denyText, listener);
        alertBuilder.setOnDismissListener(new CtaDismissListener(this));

        dialog = alertBuilder.create();
        // TYPE_SYSTEM_ERROR lets the dialog appear from a non-activity context above other
        // windows.
        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ERROR);
        dialog.show();

        new CtaCountdownTimer(this, 20 * 1000, 1000, denyText).start();
    }
    
    final void saveDecision(int value) {
        SharedPreferences prefs = GeneralPreferences.getSharedPreferences(service.mContext);
        if (prefs != null) {
            String prefName = null;
            if (permissionType == 16) {
                prefName = "preference_cta_allow_network_permission";
            } else if (permissionType == 3) {
                prefName = "preference_cta_allow_contacts_permission";
            }
            // Only a value of 1 is stored as allow; 0 or any other value stores false.
            prefs.edit().putBoolean(prefName, (value == 1) ? true : false).apply();
        }
    }
}
