/*
 * Maps each social network source to whether it may hold several accounts and which account type
 * backs them, and answers per-source questions from that table. A static block fills
 * SOURCE_MULTI_ACCOUNT_MAP once at class load, keyed by source strings. Every lookup first
 * requires SocialNetworkSource to report the mask as a single source, then resolves the mask to
 * one of those keys. getAccountType feeds getMultiAccountName, which asks the platform
 * AccountManager for device accounts of that type, and checkAccountNameAvaiable uses that list to
 * accept or reject a chosen name.
 */
package com.teltario.socialnetwork;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

import java.util.ArrayList;
import java.util.HashMap;

public class MultiAccountManager{
    
    //Some source support multiple account, but has different account type on accountManager.
    
    public static final String ACCOUNT_SINGLE = "ACCOUNT_SINGLE";
    public static final String ACCOUNT_MULTI = "ACCOUNT_MULTI";
    public static final String ACCOUNT_NULL = "ACCOUNT_NULL";
    public static final String ACCOUNT_LOGIN_NEW_ONE = "ACCOUNT_LOGIN_NEW_ONE";
    /**
     * Entries typed ACCOUNT_SINGLE make getMultiAccountName return an empty list; PICASA_TYPE is
     * the only one that is a real AccountManager account type, so it alone triggers a device
     * account lookup.
     */
    public static final String FACEBOOK_TYPE = ACCOUNT_SINGLE;
    public static final String TWITTER_TYPE = ACCOUNT_SINGLE;
    public static final String RENREN_TYPE = ACCOUNT_SINGLE;
    public static final String QQWEIBO_TYPE = ACCOUNT_SINGLE;
    public static final String SINAWEIBO_TYPE = ACCOUNT_SINGLE;
    public static final String PICASA_TYPE = "com.google"; 
    public static final String LINKEDIN_TYPE = ACCOUNT_SINGLE;
    public static final String PLURK_TYPE = ACCOUNT_SINGLE;
    public static final String FLICKR_TYPE = ACCOUNT_SINGLE;

    /**
     * One table row: mConstant is a distinct power of two per row (1 through 256), mIsMultiple
     * says whether several accounts are allowed, and mAccountType is either ACCOUNT_SINGLE or an
     * AccountManager account type.
     */
    public static class MULTI_DETAIL{
        public int mConstant;
        public boolean mIsMultiple;
        public String mAccountType;
        public MULTI_DETAIL(int constant, boolean isMultiple, String accountType){
            mConstant = constant;
            mIsMultiple = isMultiple;
            mAccountType = accountType;
         }
    }
    
    
    /**
     * Filled once in the static block below and only read by the methods here; keys must match
     * what SocialNetworkSource.getSourceString returns, or lookups fall through to their defaults.
     */
    public static final HashMap<String, MULTI_DETAIL> SOURCE_MULTI_ACCOUNT_MAP = new HashMap<String, MULTI_DETAIL>();
    
    static{
        SOURCE_MULTI_ACCOUNT_MAP.put("Facebook", 
                new MULTI_DETAIL(1, false, FACEBOOK_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("Flickr", 
                new MULTI_DETAIL(2, false, FLICKR_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("Plurk", 
                new MULTI_DETAIL(4, false, PLURK_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("RenRen", 
                new MULTI_DETAIL(8, false, RENREN_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("Twitter", 
                new MULTI_DETAIL(16, false, TWITTER_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("SinaWeibo", 
                new MULTI_DETAIL(32, false, SINAWEIBO_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("TencentWeibo", 
                new MULTI_DETAIL(64, false, QQWEIBO_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("Picasa", 
                new MULTI_DETAIL(128, true, PICASA_TYPE));
        SOURCE_MULTI_ACCOUNT_MAP.put("Linkedin", 
                new MULTI_DETAIL(256, false, LINKEDIN_TYPE));
    }

    /**
     * Same as isSourceSupportMultiAccount.
     * @param sourceMask
     * @return
     */
    @Deprecated
    public static boolean getSingleSourceMultiSupport(int sourceMask){
        if(SocialNetworkSource.checkInputMaskIsSingle(sourceMask)){
            if(SOURCE_MULTI_ACCOUNT_MAP!=null){
                if(SOURCE_MULTI_ACCOUNT_MAP.get(SocialNetworkSource.getSourceString(sourceMask))!=null){
                    return SOURCE_MULTI_ACCOUNT_MAP.get(SocialNetworkSource.getSourceString(sourceMask)).mIsMultiple;
                }
            }
        }
        return false;
    }
    
    /**
     * Returns false for a combined or invalid mask, where checkInputMaskIsSingle fails, and for a
     * source with no row; otherwise it returns that row's flag.
     */
    public static boolean isSourceSupportMultiAccount(int sourceMask){
        if(SocialNetworkSource.checkInputMaskIsSingle(sourceMask)){
            if(SOURCE_MULTI_ACCOUNT_MAP!=null){
                if(SOURCE_MULTI_ACCOUNT_MAP.get(SocialNetworkSource.getSourceString(sourceMask))!=null){
                    return SOURCE_MULTI_ACCOUNT_MAP.get(SocialNetworkSource.getSourceString(sourceMask)).mIsMultiple;
                }
            }
        }
        return false;
    }

    /**
     * Falls back to ACCOUNT_SINGLE, not null, whenever the mask is not a single source or has no
     * row, so callers can compare the result with equals without a null check.
     */
    public static String getAccountType(int sourceMask){
        if(SocialNetworkSource.checkInputMaskIsSingle(sourceMask)){
            if(SOURCE_MULTI_ACCOUNT_MAP!=null){
                if(SOURCE_MULTI_ACCOUNT_MAP.get(SocialNetworkSource.getSourceString(sourceMask)) !=null){
                    return SOURCE_MULTI_ACCOUNT_MAP.get(SocialNetworkSource.getSourceString(sourceMask)).mAccountType;
                }
            }
        }
        return ACCOUNT_SINGLE;        
    }
    
    /**
     * Always returns a non-null, freshly built list. It stays empty for a non-single mask, an
     * ACCOUNT_SINGLE type, a null context or a null account array, and otherwise holds the name of
     * each device account of the mapped type.
     */
    public static ArrayList<String> getMultiAccountName(Context context, int sourceMask){
        ArrayList<String> list = new ArrayList<String> ();
        if(SocialNetworkSource.checkInputMaskIsSingle(sourceMask)){
            if(getAccountType(sourceMask).equals(ACCOUNT_SINGLE)){
                return list;
            }else{
                if(context!=null){
                    final AccountManager accountManager = AccountManager.get(context);
                    final Account[] accounts =
                            accountManager.getAccountsByType(getAccountType(sourceMask));
                    
                    if (accounts == null) {
                        return list;
                    }
            
                    for (Account account : accounts) {
                        list.add(account.name);
                    }
                    
                }
            }
            
        }
        return list;
        
    }
    
    public static boolean checkAccountNameAvaiable(Context context, int sourceMask, String accountName){
        // only the Picasa source (mask 128) is checked against the device accounts
        if(sourceMask == 128){
            if(!TextUtils.isEmpty(accountName)){
                if(accountName.split("@").length == 2){
                    return MultiAccountManager.getMultiAccountName(context, sourceMask).contains(accountName);
                }else if(accountName.equals(MultiAccountManager.ACCOUNT_LOGIN_NEW_ONE)){
                    return true;
                }
            }
            return false;
        
        }else{
            // Sources other than mask 128 accept any name, including null or empty.
            return true;
        }
    }
    
}
