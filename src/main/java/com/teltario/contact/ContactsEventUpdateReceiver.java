package com.teltario.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * Contacts event update receiver: on boot completed or a contact event scan request it starts a one-time
 * scan of all contacts; any other intent is handed to {@link ContactsEventUpdateIntentService}.
 */
public class ContactsEventUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Boot and explicit scan requests only start the one-time full scan; anything else is
        // forwarded with its extras as an incremental update.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ||
                "asus.intent.action.SCAN_CONTACT_EVENT".equals(intent.getAction())) {

            scanContactsOnce(context);

        } else {
            Intent serviceIntent = new Intent();
            serviceIntent.setClass(context, ContactsEventUpdateIntentService.class);
            serviceIntent.putExtras(intent);
            context.startService(serviceIntent);
        }
    }

    /**
     * The "scan_contacts" key is the run-once marker; the service removes it after a SQLite
     * failure so the scan can run again.
     */
    private void scanContactsOnce(Context context) {
        SharedPreferences pref =
                context.getSharedPreferences("ContactsEventUpdateReceiver", Context.MODE_PRIVATE);
        if (!pref.contains("scan_contacts")) {
            // Scan all contacts once.
            pref.edit().putBoolean("scan_contacts", true).commit();

            Intent serviceIntent = new Intent();
            serviceIntent.setAction("com.teltario.intent.action.UPGRADE_SCANE_CONTACTS");
            serviceIntent.setClass(context, ContactsEventUpdateIntentService.class);
            context.startService(serviceIntent);
        }
    }
}
