/*
 * Maps each social network source bit to an Android account type string. Two tables are kept, and
 * getSupportAccountType picks one on each call, depending on whether SocialNetworkManager reports
 * a particular service as present. That method turns a miss into an empty string, while the other
 * two getters read one table directly and return null on a miss.
 */
package com.teltario.socialnetwork.constants;

import android.content.Context;
import android.util.SparseArray;

import com.teltario.socialnetwork.SocialNetworkManager;

public class SocialNetworkAccount {
    /**
     * Keys are single source bits, so combined masks such as FACEBOOK|TWITTER have no entry.
     */
    private static SparseArray<String> ACCOUNT_MAP = new SparseArray<String>();
    static {
        ACCOUNT_MAP.put(SocialNetworkSource.FACEBOOK,      AccountType.FACEBOOK_OFFICIAL);
        ACCOUNT_MAP.put(SocialNetworkSource.FLICKR,        AccountType.FLICKR);
        ACCOUNT_MAP.put(SocialNetworkSource.LINKEDIN,      AccountType.LINKEDIN);
        ACCOUNT_MAP.put(SocialNetworkSource.PICASA,        AccountType.GOOGLE);
        ACCOUNT_MAP.put(SocialNetworkSource.PLURK,         AccountType.PLURK);
        ACCOUNT_MAP.put(SocialNetworkSource.SINAWEIBO,     AccountType.SINAWEIBO);
        ACCOUNT_MAP.put(SocialNetworkSource.TWITTER,       AccountType.TWITTER);
        ACCOUNT_MAP.put(SocialNetworkSource.TENCENTWEIBO,  AccountType.TENCENTWEIBO);
    }

    /**
     * Used in place of ACCOUNT_MAP when the "com.teltario.server.azs" service exists; Facebook and
     * Picasa keep the same types in both maps.
     */
    private static SparseArray<String> AZS_ACCOUNT_MAP = new SparseArray<String>();
    static {
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.FACEBOOK,      AccountType.FACEBOOK_OFFICIAL);
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.FLICKR,        "com.teltario.zenui.account.flickr");
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.LINKEDIN,      "com.teltario.zenui.account.linkedin");
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.PICASA,        AccountType.GOOGLE);
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.PLURK,         "com.teltario.zenui.account.plurk");
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.SINAWEIBO,     "com.teltario.zenui.account.sinaweibo");
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.TWITTER,       "com.teltario.zenui.account.twitter");
        AZS_ACCOUNT_MAP.put(SocialNetworkSource.TENCENTWEIBO,  "com.teltario.zenui.account.tencentweibo");
    }

    /**
     * Holds only constants, and the private constructor blocks instances. The deprecated FACEBOOK
     * value is in neither table; both use FACEBOOK_OFFICIAL.
     */
    static class AccountType {
        @Deprecated
        public static final String FACEBOOK = "com.teltario.socialnetwork.account.facebook";
        public static final String FACEBOOK_OFFICIAL = "com.facebook.auth.login";                 // Official Facebook
        public static final String FLICKR = "com.teltario.socialnetwork.account.flickr";
        public static final String GOOGLE = "com.google";
        public static final String LINKEDIN = "com.teltario.socialnetwork.account.linkedin";
        public static final String PLURK = "com.teltario.socialnetwork.account.plurk";
        public static final String SINAWEIBO = "com.teltario.socialnetwork.account.sinaweibo";
        public static final String TENCENTWEIBO = "com.teltario.socialnetwork.account.tencentweibo";
        public static final String TWITTER = "com.teltario.socialnetwork.account.twitter";
        private AccountType() {};
    }

    /**
     * The service check runs on every call, so the chosen table can differ between calls. A source
     * missing from the chosen table, such as 0 or a combined mask, yields "" rather than null.
     */
    public static String getSupportAccountType(Context context, int source) {
        String typeString;
        if (SocialNetworkManager.isSocialNetworkServiceExist(context, "com.teltario.server.azs")) {
            typeString = AZS_ACCOUNT_MAP.get(source);
        } else {
            typeString = ACCOUNT_MAP.get(source);
        }
        return typeString != null ? typeString : "";
    }

    /**
     * Skips the service check and returns null for a source not in this table.
     */
    public static String getAZSSupportAccountType(int source) {
        return AZS_ACCOUNT_MAP.get(source);
    }

    /**
     * Reads the other table the same way, with no service check, and returns null when the source
     * has no entry.
     */
    public static String getSNSSupportAccountType(int source) {
        return ACCOUNT_MAP.get(source);
    }
}
