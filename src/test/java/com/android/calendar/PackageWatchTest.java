/*
 * Checks two package broadcasts that the app reacts to. When the app's own package is replaced in
 * a non-Chinese locale, the lunar calendar display is switched off, but only on the first upgrade.
 * When the weather app's package is added, a flag is left in the shared preferences. Both effects
 * are read back through BitmapUtils.
 */
package com.android.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.teltario.calendar.TestCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


@RunWith(RobolectricTestRunner.class)
public class PackageWatchTest {

    @Test
    @Config(qualifiers = "en-rUS")
    public void anUpgradeTurnsTheLunarCalendarOffOutsideChineseLocalesOnce() throws Exception {
        Context context = TestCalendar.context();
        GeneralPreferences.getSharedPreferences(context).edit()
                .putBoolean(GeneralPreferences.KEY_SHOW_LUNAR, true).commit();
        Intent replaced = new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(context.getPackageName());
        context.sendBroadcast(replaced);
        TestCalendar.settle();
        assertFalse(BitmapUtils.isLunarCalendarShown(context));

        // The user turns it back on: later upgrades leave it.
        GeneralPreferences.getSharedPreferences(context).edit()
                .putBoolean(GeneralPreferences.KEY_SHOW_LUNAR, true).commit();
        context.sendBroadcast(replaced);
        TestCalendar.settle();
        assertTrue(BitmapUtils.isLunarCalendarShown(context));
    }

    @Test
    public void installingTheWeatherAppIsRecorded() throws Exception {
        Context context = TestCalendar.context();
        android.content.pm.PackageInfo weather = new android.content.pm.PackageInfo();
        weather.packageName = "com.teltario.weathertime";
        // Marks the package as installed first, then calls the receiver directly with
        // PACKAGE_ADDED for it. runStartedServices must run before the flag
        // "preferences_apk_installed_" plus the package name reads true.
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).installPackage(weather);
        new CheckApkExistenceReceiver().onReceive(context,
                new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.teltario.weathertime")));
        TestCalendar.runStartedServices();
        assertEquals(true, BitmapUtils.getSharedPreference(context,
                "preferences_apk_installed_com.teltario.weathertime", false));
    }
}
