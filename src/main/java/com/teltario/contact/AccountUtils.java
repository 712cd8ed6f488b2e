/*
 * Static helpers for contact queries. One tags a content URI with an account and, optionally, the
 * sync-adapter flag. One builds an SQL IN clause of bound placeholders, and one sorts account
 * types into two groups. The methods share no state, and DEBUG is read once from the build type.
 */
package com.teltario.contact;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

public class AccountUtils {
    static final boolean DEBUG = "userdebug".equals(Build.TYPE);

    /**
     * The account name and type are added as query parameters on a copy built from the given URI.
     * caller_is_syncadapter=1 is added only when is_syncadapter is true.
     */
    public static Uri buildSyncAdapterUri(Uri uriNoAccount, String account_name, String account_type, boolean is_syncadapter) {
        Uri.Builder builder = uriNoAccount.buildUpon();
        builder.appendQueryParameter("account_name", account_name).appendQueryParameter("account_type", account_type);
        if (is_syncadapter) {
            builder.appendQueryParameter("caller_is_syncadapter", "1");
        }
        return builder.build();
    }

    /**
     * For itemsCount 3 this returns " IN (?,?,?) ", with a comma after every placeholder except
     * the last. For zero or fewer the loop never runs and the result is " IN () ".
     */
    static String placeholdersFor(int itemsCount) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(" IN (");
        for (int i = 0; i < itemsCount; i++) {
            stringBuilder.append("?");
            if (i < itemsCount - 1) {
                stringBuilder.append(",");
            }
        }
        stringBuilder.append(") ");
        return stringBuilder.toString();
    }

    /**
     * Returns false for a null or empty type and for each of the five listed types. Any other
     * non-empty type returns true.
     */
    public static boolean isExcludedAccountType(String account_type){
        if(TextUtils.isEmpty(account_type))
            return false;
        else{
            if(account_type.equals("asus.local.phone") ||
                    account_type.equals("asus.local.simcard") ||
                    account_type.equals("com.google") ||
                    account_type.equals("com.android.exchange") ||
                    account_type.equals("com.teltario.exchange"))
                return false;
        }

        return true;
    }
}
