/*
 * Keeps a process-wide, lower-cased set of VIP email addresses read from the contacts provider.
 * updateVIPMap chains three queries: ids of groups titled VIP, contact ids that belong to those
 * groups, then the email addresses of those contacts, with each step building an SQL IN clause
 * from the previous cursor. The result is merged into one static concurrent map that callers read
 * directly, filled either by the background task, which also marks the map initialized, or
 * synchronously by the context-taking getter.
 */
package com.android.emailcommon.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.text.TextUtils;

import com.android.emailcommon.utility.EmailAsyncTask.Tracker;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public class VIPManager {

    public static final Uri CONTACTS_VIP_URI = Uri.parse("content://com.android.contacts/vip_group");
    /**
     * Maps a lower-cased address to an id; newly added addresses get -1, while addresses already
     * present keep their existing value across refreshes.
     */
    private static final ConcurrentHashMap mVipAddressToIdMap = new ConcurrentHashMap();
    /**
     * Set only by the background task after a refresh, so the context-taking getter keeps
     * refreshing synchronously until such a task has run.
     */
    static boolean sInitialized = false;
    private static VIPManager sInstance = null;

    /**
     * Lazy singleton; the map itself is static, so every instance shares the same data.
     */
    public static VIPManager getInstance() {
        if (sInstance == null) {
            sInstance = new VIPManager();
        }
        return sInstance;
    }

    /**
     * Until a background refresh has finished, each call re-runs the full query chain on the
     * calling thread before returning the shared map.
     */
    public ConcurrentHashMap getVipAddressToIdMap(Context context) {
        if (!sInitialized) {
            updateVIPMap(context);
        }
        return mVipAddressToIdMap;
    }

    public ConcurrentHashMap getVipAddressToIdMap() {
        return mVipAddressToIdMap;
    }

    /**
     * Refreshes off the calling thread through the task below, which also marks the map
     * initialized.
     */
    public void updateVIPInBackground(Context context, Tracker tracker) {
        new UpdateVIPAddressTask(this, context, tracker)
                .cancelPreviousAndExecuteParallel(new Void[0]);
    }

    public int getVipCount() {
        return mVipAddressToIdMap == null ? 0 : mVipAddressToIdMap.size();
    }

    void updateVIPMap(Context context) {
        Cursor rc = null;
        boolean groupExit = false;
        String selection = "title='VIP'";
        // For groups 3 and 7 the loop below completes this into "... data1 IN (3, 7)"; only the
        // last row closes the parenthesis.
        String groupIdSelection = "mimetype='vnd.android.cursor.item/group_membership' AND data1 IN (";
        // Collect the ids of the contact groups titled VIP
        try {
            ContentResolver cr = context.getContentResolver();
            rc = cr.query(Groups.CONTENT_URI, new String[] { "_id" }, selection, null, null);
            if (rc != null && rc.moveToFirst()) {
                groupExit = true;
                do {
                    long groupId = rc.getLong(0);
                    if (rc.isLast()) {
                        groupIdSelection += groupId + ")";
                    } else {
                        groupIdSelection += groupId + ", ";
                    }
                } while (rc.moveToNext());
            } else {
                groupExit = false;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } finally {
            if (rc != null) {
                rc.close();
            }
        }
        if (groupExit) {
            String emailIdSelection = "contact_id IN (";

            boolean emailInVip = false;
            // Collect the contacts that are members of those groups
            try {
                ContentResolver cr = context.getContentResolver();
                rc = cr.query(Data.CONTENT_URI, new String[] { "contact_id" },
                              groupIdSelection, null, null);
                // When no member rows come back, emailInVip stays false and the map is cleared
                // instead of being queried with an unclosed IN list.
                if (rc == null || !rc.moveToFirst()) {
                    emailIdSelection = "contact_id IN (";
                } else {
                    emailInVip = true;
                    do {
                        long contactId = rc.getLong(0);
                        if (rc.isLast()) {
                            emailIdSelection += contactId + ")";
                        } else {
                            emailIdSelection += contactId + ", ";
                        }
                    } while (rc.moveToNext());
                }
            } finally {
                if (rc != null) {
                    rc.close();
                }
            }
            if (emailInVip) {
                try {
                    ContentResolver cr = context.getContentResolver();
                    rc = cr.query(Email.CONTENT_URI, new String[] { "data1" }, emailIdSelection,
                                  null, null);
                    // hashSet gathers every address that is currently VIP; localMap holds only the
                    // ones not yet in the shared map, so existing entries keep their values.
                    HashSet hashSet = new HashSet();
                    ConcurrentHashMap localMap = new ConcurrentHashMap();
                    if (rc != null && rc.moveToFirst()) {
                        do {
                            String email = rc.getString(0);
                            if (!TextUtils.isEmpty(email)) {
                                String tempEmail = email.toLowerCase(Locale.US);
                                hashSet.add(tempEmail);
                                if (!mVipAddressToIdMap.containsKey(tempEmail)) {
                                    localMap.put(tempEmail, Long.valueOf(-1));
                                } else {
                                    hashSet.add(tempEmail);
                                }
                            }
                        } while (rc.moveToNext());
                    }
                    // Drop addresses that are no longer VIP, then add the new ones
                    Enumeration keys = mVipAddressToIdMap.keys();
                    // ConcurrentHashMap enumeration tolerates concurrent removal, so stale
                    // addresses are dropped in place while other threads keep reading.
                    while (keys.hasMoreElements()) {
                        String keyEmailStr = (String)keys.nextElement();
                        if (!hashSet.contains(keyEmailStr)) {
                            mVipAddressToIdMap.remove(keyEmailStr);
                        }
                    }
                    mVipAddressToIdMap.putAll(localMap);
                    // Announces, after each refresh that gets this far, that the message list
                    // dataset changed.
                    context.sendBroadcast(new Intent("com.teltario.email.MESSAGE_LIST_DATASET_CHANGED"));
                } finally {
                    if (rc != null) {
                        rc.close();
                    }
                }
            } else {
                // Groups exist but have no members, so every address is dropped.
                mVipAddressToIdMap.clear();
            }
        } else {
            mVipAddressToIdMap.clear();
        }
    }

    static class UpdateVIPAddressTask extends EmailAsyncTask<Void, Void, Void> {

        final VIPManager vipManager;
        private final Context mContext;

        public UpdateVIPAddressTask(VIPManager instance, Context tempContext,
                Tracker tracker) {
            super(tracker);
            vipManager = instance;
            mContext = tempContext;
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            vipManager.updateVIPMap(mContext);
            VIPManager.sInitialized = true;
            return null;
        }
    }
}
