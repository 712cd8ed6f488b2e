package com.teltario.calendar.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The runtime permissions the calendar needs, and which of them are not granted yet.
 */
public class PermissionHelper {
    public static final String[] REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CONTACTS};

    public static Collection<String> getMissingPermissions(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
