/*
 * Builds the extras Bundle for a "later" task and checks whether the task content provider is
 * installed and usable. supportTask resolves the provider by TASK_AUTHORITY and then requires both
 * the read and the write task permissions. createLaterBundle only fills the Bundle and does not
 * consult supportTask.
 */
package com.android.emailcommon.utility;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

public class TaskUtilities {
    public static final String TASK_AUTHORITY = "com.teltario.task";
    public static Uri TASK_AUTHORITY_URI = null;

    static {
        TASK_AUTHORITY_URI = Uri.parse("content://" + TASK_AUTHORITY);
    }

    public static Bundle createLaterBundle(String groupId, String title, String subtitle, int assignMode, long dueTime, boolean attachStar) {
        Bundle bundle = new Bundle();
        // The arguments shift by one key: groupId is stored as the title, title as the subtitle
        // and subtitle as the description.
        bundle.putString("extra_later_title", groupId);
        bundle.putString("extra_later_subtitle", title);
        bundle.putString("extra_later_description", subtitle);
        bundle.putInt("extra_later_task_type", assignMode);
        bundle.putLong("extra_later_time", dueTime);
        bundle.putBoolean("extra_boolean_issaveimage", false);
        // The importance key is added only when attachStar is true, and is otherwise absent rather
        // than set to a default.
        if (attachStar) {
            bundle.putInt("extra_later_importance", 2);
        }
        return bundle;
    }

    public static boolean supportTask(Context context) {
        if (context.getPackageManager().resolveContentProvider(TASK_AUTHORITY, 0) != null) {
            int hasReadPermission = context.checkCallingOrSelfPermission("android.permission.READ_TASK");
            int hasWritePermission = context.checkCallingOrSelfPermission("android.permission.WRITE_TASK");
            // Zero is PackageManager.PERMISSION_GRANTED, so both permissions must be granted; a
            // found provider alone returns false.
            if (hasReadPermission == 0 && hasWritePermission == 0) {
                return true;
            }
        }
        return false;
    }

}
