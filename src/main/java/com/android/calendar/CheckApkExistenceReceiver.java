/*
 * Handles two kinds of broadcast. When this app's package is replaced, it runs a one-time
 * preference migration that turns the lunar calendar off outside Chinese locales. For any other
 * broadcast with a data string, it takes the package name and, if `BitmapUtils.packageNames` lists
 * it, hands the check to `CheckApkExistenceService`.
 */
package com.android.calendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Locale;

public class CheckApkExistenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
            SharedPreferences prefs = GeneralPreferences.getSharedPreferences(context);
            // The marker key guards the migration, so it runs once; later upgrades find the key
            // and leave the user's lunar setting alone.
            if (!prefs.contains("preferences_show_lunar_cal_has_upgrade")) {
                SharedPreferences.Editor edit = prefs.edit();
                if (!Locale.CHINESE.getLanguage().equals(Locale.getDefault().getLanguage())) {
                    // turn off Lunar Calendar on upgrade in non-Chinese locales
                    edit.putBoolean("preferences_show_lunar_cal_enabled", false);
                }
                edit.putBoolean("preferences_show_lunar_cal_has_upgrade", true).commit();
            }
            return;
        }

        String encodedSchemeSpecificPart = intent.getDataString();
        if (encodedSchemeSpecificPart != null) {
            // For a data string such as `package:com.example`, element 1 after splitting on the
            // colon is the package name.
            String packageName = encodedSchemeSpecificPart.split(":")[1];
            if (BitmapUtils.packageNames.contains(packageName)) {
                // Copying the incoming intent keeps its action and data; the service reads only
                // the package-name extra.
                Intent startService = new Intent(intent);
                startService.setClass(context, CheckApkExistenceService.class);
                startService.putExtra("key_package_name", packageName);
                context.startService(startService);
            }
        }
    }
}
