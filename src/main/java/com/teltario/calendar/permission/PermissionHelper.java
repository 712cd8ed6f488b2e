/*
 * Lists the permission sets the calendar asks for, filters a set down to those not yet granted,
 * and passes that list to the activity's runtime permission request.
 */
package com.teltario.calendar.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The runtime permissions the calendar needs, which of them are not granted yet, and the request.
 */
public class PermissionHelper {
    public static final String[] CALENDAR_PERMISSIONS = new String[] {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
    /**
     * Adds contacts reading to the two calendar permissions.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[] {
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CONTACTS};
    /** Sharing reads the event to send it. */
    public static final String[] SHARE_PERMISSIONS = new String[] {Manifest.permission.READ_CALENDAR};

    /**
     * Returns the ungranted permissions in their input order; an empty list means every one is
     * granted.
     */
    public static List<String> getMissingPermissions(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<String>();
        for (String permission : permissions) {
            // Context.checkSelfPermission exists only from API 23, so this needs a device at that
            // level.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public static void requestPermissions(Activity activity, List<String> permissions, int requestCode) {
        // The answer comes back to the activity's onRequestPermissionsResult with this
        // requestCode.
        activity.requestPermissions(permissions.toArray(new String[0]), requestCode);
    }
}
