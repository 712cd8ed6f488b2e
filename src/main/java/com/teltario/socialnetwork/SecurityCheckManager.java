/*
 * Decides whether the process calling in over Binder may use the service, read the provider or
 * write it. It finds the caller's package from its pid and hashes that package's first signing
 * certificate to a SHA-1 string via ByteArrayEncryptor. The hash is compared with fingerprints of
 * the platform package and of two reference packages, which are cached in static fields after the
 * first success, and with fixed per-package values in SHA_MAP and PR_SHA_MAP. Provider read and
 * write grants are remembered in mutable PermissionStruture objects keyed by pid, uid and an
 * expiry time, so a repeat caller skips the package lookup until its grant expires. All state is
 * static and shared by every call.
 */
package com.teltario.socialnetwork;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.FeatureInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.teltario.socialnetwork.utils.LogUtils;
import com.teltario.socialnetwork.utils.security.ByteArrayEncryptor;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class SecurityCheckManager {

    /**
     * Check application signature <br>
     * Read application signature encrypt them to SHA_1 key <br>
     * Compared with Permission Map <br>
     */

    private static final String TAG = "SecurityCheckManager";
    private static final boolean DEBUG = false;

    private static final String AZS_PACKAGE = "com.teltario.server.azs";
    private static final String AZS_FEATURE = "asus.software.azs";

    private static final String SOCIALTEST_PACKAGE = "com.example.socialtest";
    /**
     * Several packages below share identical fingerprint strings, but each entry is matched only
     * against its own package name, so a signature accepted for one package grants nothing to
     * another.
     */
    private static final String SOCIALTEST_KEY_SHA1 = "563F7A37E8C70C48A2D65E08F4BC8FAA1707DB21";

    private static final String ASUS_EPHOTO_PACKAGE = "com.teltario.ephoto";
    private static final String ASUS_EPHOTO_KEY_SHA1 = "23ABE7BF4691A80DE7571A8CD69B9BB37854B010";

    private static final String ASUS_GALLERY_PACKAGE = "com.teltario.gallery";
    private static final String ASUS_GALLERY_KEY_SHA1 = "23ABE7BF4691A80DE7571A8CD69B9BB37854B010";

    private static final String ASUS_STORY_PACKAGE = "com.teltario.story";
    private static final String ASUS_STORY_KEY_SHA1 = "CFCC45048B4D7BD907237281EF2E7946F9D60218";

    private static final String ASUS_SAMPLE_PACKAGE = "com.teltario.socialnetwork.test";
    private static final String ASUS_SAMPLE_KEY_SHA1 = "563F7A37E8C70C48A2D65E08F4BC8FAA1707DB21";

    private static final String ASUS_PKG_PACKAGE = "com.teltario.pkgservice";
    private static final String ASUS_PKG_KEY_SHA1 = "E8F5234BA9C0B39E65E49958E76AC5351A753E61";

    private static final String SNM_PACKAGE = "com.teltario.server.snm";
    private static final String SNM_KEY_SHA1 = "563F7A37E8C70C48A2D65E08F4BC8FAA1707DB21";

    // package whose signature is used as the AMAX key when the AZS feature is missing
    private static final String AMAX_KEY_PACKAGE = "com.teltario.calendar";

    private static final String SHARED_KEY_PACKAGE = "com.teltario.contacts";

    private static final long EXPAND_PERMISSION_ONE_MINUTE = 1000 * 60;

    /**
     * Dedicated write-grant record for the SNM package; it is a separate object from the SNM entry
     * in SHA_MAP, so write and read grants for that package are tracked independently.
     */
    private static final SecurityCheckManager.PermissionStruture SNM_PW_PERMISSION = 
            new SecurityCheckManager.PermissionStruture(
            SNM_PACKAGE, 
            SNM_KEY_SHA1);

    /**
     * Write-grant record for the AZS package; this same object is also put into PR_SHA_MAP, so a
     * read grant stored for that package also satisfies the write cache check, and a write grant
     * satisfies the read cache check.
     */
    private static final SecurityCheckManager.PermissionStruture AZS_PW_PERMISSION = 
            new SecurityCheckManager.PermissionStruture(
            AZS_PACKAGE, 
            "NONE");

    /**
     * Service-access table keyed by package name; each entry's mSHA1Key is the one fingerprint
     * that package must be signed with to pass the last check in checkServiceAccessPermission.
     */
    private static final HashMap<String, PermissionStruture> SHA_MAP = new HashMap<String, SecurityCheckManager.PermissionStruture>();

    static {
        SHA_MAP.put(
                SOCIALTEST_PACKAGE, 
                new SecurityCheckManager.PermissionStruture(
                    SOCIALTEST_PACKAGE,
                    SOCIALTEST_KEY_SHA1));
       
        SHA_MAP.put(
                ASUS_EPHOTO_PACKAGE, 
                new SecurityCheckManager.PermissionStruture(
                        ASUS_EPHOTO_PACKAGE,
                        ASUS_EPHOTO_KEY_SHA1));
        
        SHA_MAP.put(
                ASUS_GALLERY_PACKAGE, 
                new SecurityCheckManager.PermissionStruture(
                        ASUS_GALLERY_PACKAGE, 
                        ASUS_GALLERY_KEY_SHA1));
        
        SHA_MAP.put(
                ASUS_STORY_PACKAGE,
                new SecurityCheckManager.PermissionStruture(
                        ASUS_STORY_PACKAGE, 
                        ASUS_STORY_KEY_SHA1));
        
        SHA_MAP.put(
                ASUS_SAMPLE_PACKAGE, 
                new SecurityCheckManager.PermissionStruture(
                        ASUS_SAMPLE_PACKAGE, 
                        ASUS_SAMPLE_KEY_SHA1));
        
        SHA_MAP.put(
                ASUS_PKG_PACKAGE, 
                new SecurityCheckManager.PermissionStruture(
                        ASUS_PKG_PACKAGE, 
                        ASUS_PKG_KEY_SHA1));
        
        SHA_MAP.put(
                SNM_PACKAGE, 
                new SecurityCheckManager.PermissionStruture(
                        SNM_PACKAGE, 
                        SNM_KEY_SHA1));
    }

    // read permission map: all service packages plus com.teltario.server.azs
    private static final HashMap<String, PermissionStruture> PR_SHA_MAP = new HashMap<String, SecurityCheckManager.PermissionStruture>(SHA_MAP);
    
    static {
        // The copy constructor copies references, so every entry except this one is the same
        // object as in SHA_MAP; read grants recorded on them change SHA_MAP's objects too, though
        // checkServiceAccessPermission only reads mSHA1Key.
        PR_SHA_MAP.put(
                AZS_PACKAGE, 
                AZS_PW_PERMISSION);
    }

    /**
     * Fingerprint caches are filled on the first successful lookup and never cleared; an empty or
     * null value makes the next call query PackageManager again.
     */
    private static String platformSHA1 = null;
    private static String sharedSHA1 = null;
    private static String amaxSHA1 = null;

    public static enum PermissionType {
        ACCESS_SERVICE,
        READ_PROVIDER,
        WRITE_PROVIDER,;
    }

    /**
     * Dispatches to the matching check; a null permissionType makes the enum switch throw
     * NullPointerException, and the default branch leaves the result false.
     */
    public static boolean checkPermission(Context context, PermissionType permissionType) {
        boolean ret = false;
        switch (permissionType) {
            case ACCESS_SERVICE: {
                ret = checkServiceAccessPermission(context);
            }
                break;
            case READ_PROVIDER: {
                ret = checkProviderReadPermission(context);
            }
                break;

            case WRITE_PROVIDER: {
                ret = checkProviderWritePermission(context);
            }
                break;
            default:
                break;
        }
        return ret;
    }

    
    /**
     * Grants service access without any cache: each call resolves the caller and tries, in order,
     * the platform, shared and AMAX fingerprints, then the caller's own SHA_MAP entry. A caller
     * that is not found among running processes, or that has no first signature, is refused.
     */
    private static boolean checkServiceAccessPermission(Context context){
        boolean ret = false;
        if (context == null) {
            return ret;
        }
        // Binder.getCallingPid returns this process's own pid when not inside an incoming
        // transaction, so the checks then judge this process itself.
        int callingPid = Binder.getCallingPid();

        PackageInfo callerInfo = getPackageInfoByPid(context, callingPid);
        if (callerInfo != null) {
           
            String packageName = callerInfo.packageName;
            Signature[] signs = callerInfo.signatures;
        
            if (signs != null && signs.length > 0 && signs[0] != null) {
                String singHash = ByteArrayEncryptor.encryptToSHA1(signs[0].toByteArray());
                if (checkAppIsSignedPlatform(context, singHash)) {
                    ret = true;
                }else  if (checkAppIsSignedShared(context, singHash)) {
                    ret = true;
                } else if (checkAppIsSignedAMAX(context, singHash)) {
                    ret = true;
                } else if (SHA_MAP.get(packageName) != null
                        && SHA_MAP.get(packageName).mSHA1Key != null) {
                    if (singHash.equals(SHA_MAP.get(packageName).mSHA1Key)) {
                        ret = true;
                    }
                }
            }
        }
        
        return ret;
    }
    
    /**
     * Tries the cached grant first, then re-evaluates. Platform, shared or AMAX signatures grant
     * read access, but on that path only the AZS package gets its grant recorded; other packages
     * get a recorded grant only by matching their PR_SHA_MAP fingerprint.
     */
    private static boolean checkProviderReadPermission(Context context) {
        boolean ret = false;
        if (context == null) {
            return ret;
        }

        int callingPid = Binder.getCallingPid();

        if(checkPidIsAlreadyGetProviderReadPermission(callingPid) ){
            ret = true; 
            return ret;
        }
        
        PackageInfo callerInfo = getPackageInfoByPid(context, callingPid);
        if (callerInfo != null) {
           
            String packageName = callerInfo.packageName;
            Signature[] signs = callerInfo.signatures;
        
            if (signs != null && signs.length > 0 && signs[0] != null) {
                String singHash = ByteArrayEncryptor.encryptToSHA1(signs[0].toByteArray());
               if (checkAppIsSignedPlatform(context, singHash)
                        || checkAppIsSignedShared(context, singHash)
                        || checkAppIsSignedAMAX(context, singHash)) {
                    ret = true;
                    
                    // grant is remembered for ten minutes
                    if(  packageName.equals(SecurityCheckManager.AZS_PACKAGE) ){
                        SecurityCheckManager.PR_SHA_MAP.get(SecurityCheckManager.AZS_PACKAGE).mPid = callingPid;
                        SecurityCheckManager.PR_SHA_MAP.get(SecurityCheckManager.AZS_PACKAGE).mUid = Binder.getCallingUid();
                        // The expiry is stored, not the start time: at elapsedRealtime 5,000 ms
                        // this stores 605,000, and the cache check's strict > passes until the
                        // clock reaches 605,000.
                        SecurityCheckManager.PR_SHA_MAP.get(SecurityCheckManager.AZS_PACKAGE).mRegisterTime = SystemClock.elapsedRealtime() + 600000L;
                    }
                    
                } else if ( PR_SHA_MAP.get(packageName) != null
                        && PR_SHA_MAP.get(packageName).mSHA1Key != null) {
                    if (singHash.equals(PR_SHA_MAP.get(packageName).mSHA1Key)) {
                        ret = true;
                        
                        // Writes through the shared object, so the same grant is visible via
                        // SHA_MAP and, for the AZS package, via AZS_PW_PERMISSION.
                        PR_SHA_MAP.get(packageName).mPid = callingPid;
                        PR_SHA_MAP.get(packageName).mUid = Binder.getCallingUid();
                        PR_SHA_MAP.get(packageName).mRegisterTime = SystemClock.elapsedRealtime() + 600000L;
                    }

                } 
            }
        }
        
        return ret;
    }
    
    /**
     * Scans every PR_SHA_MAP entry and succeeds on the first one whose recorded pid is positive
     * and equals the caller's, whose uid equals Binder.getCallingUid, and whose expiry is still
     * ahead. Matching the uid as well keeps a reused pid from inheriting an earlier process's
     * grant whenever the uids differ.
     */
    private static boolean checkPidIsAlreadyGetProviderReadPermission(int callingPid){
        boolean ret = false;
        
        Set<String> keySet = SecurityCheckManager.PR_SHA_MAP.keySet();
        for(String key : keySet){
            if(key == null) continue;
            PermissionStruture permission = SecurityCheckManager.PR_SHA_MAP.get(key);
            if(permission != null){
                if(permission.mPid > 0 
                        && permission.mPid == callingPid
                        && permission.mUid == Binder.getCallingUid()
                        && permission.mRegisterTime > SystemClock.elapsedRealtime()){
                    
                    ret = true;
                    break;
                }
            }
        }
        
        
        return ret; 
    }

    /**
     * Write access has no platform or shared-key path. Only the AZS package signed with the AMAX
     * fingerprint, or the SNM package whose hash equals the fixed SNM_KEY_SHA1, qualifies, and
     * each success refreshes that package's grant record for another 600,000 ms.
     */
    private static boolean checkProviderWritePermission(Context context) {
        boolean ret = false;
        if (context == null) {
            return ret;
        }
      
        int callingPid = Binder.getCallingPid();

        if(checkPidIsAlreadyGetProviderWritePermission(callingPid) ){
            
            ret = true; 
            return ret;
        }
        
        PackageInfo callerInfo = getPackageInfoByPid(context, callingPid);
        if (callerInfo != null) {
          
            String packageName = callerInfo.packageName;
            Signature[] signs = callerInfo.signatures;
            
            if (signs != null && signs.length > 0 && signs[0] != null) {
                String singHash = ByteArrayEncryptor.encryptToSHA1(signs[0].toByteArray());
                
                // The AMAX call runs before the package name test, so its fingerprint lookup and
                // caching happen for every uncached writer.
                if (checkAppIsSignedAMAX(context, singHash)
                        && packageName.equals(SecurityCheckManager.AZS_PACKAGE)) {
                    ret = true;
                    AZS_PW_PERMISSION.mPid = callingPid;
                    AZS_PW_PERMISSION.mUid = Binder.getCallingUid();
                    AZS_PW_PERMISSION.mRegisterTime = SystemClock.elapsedRealtime() + 600000L;
                    
                } else if (singHash.equals(SecurityCheckManager.SNM_KEY_SHA1)
                        && packageName.equals(SecurityCheckManager.SNM_PACKAGE)) {
                    ret = true;
                    SNM_PW_PERMISSION.mPid = callingPid;
                    SNM_PW_PERMISSION.mUid = Binder.getCallingUid();
                    SNM_PW_PERMISSION.mRegisterTime = SystemClock.elapsedRealtime() + 600000L;
                }
             
            }
        }
       
        return ret;
    }
    
    /**
     * SNM is tested first: when its pid and uid match, its expiry alone decides and the AZS record
     * is not consulted. Otherwise the AZS record is tried the same way, and no match gives false.
     */
    private static boolean checkPidIsAlreadyGetProviderWritePermission(int callingPid){
        boolean ret = false;
                
        if( SNM_PW_PERMISSION.mPid > 0 && SNM_PW_PERMISSION.mPid == callingPid && SNM_PW_PERMISSION.mUid == Binder.getCallingUid() ){
            ret = SNM_PW_PERMISSION.mRegisterTime > SystemClock.elapsedRealtime();
        } else  if( AZS_PW_PERMISSION.mPid > 0 && AZS_PW_PERMISSION.mPid == callingPid && AZS_PW_PERMISSION.mUid == Binder.getCallingUid() ){
            ret = AZS_PW_PERMISSION.mRegisterTime > SystemClock.elapsedRealtime();
        }
        
        return ret; 
    }

    
    /**
     * Finds the running process with the given pid, treats its process name as a package name, and
     * returns that package's info with signatures only when the application's uid equals the
     * process uid. A process whose name is not a package name, such as one with a ':' suffix,
     * raises NameNotFoundException, which is logged, and the method returns null.
     */
    private static PackageInfo getPackageInfoByPid(Context context, int pid) {

        if (context != null) {
            List<ActivityManager.RunningAppProcessInfo> runningApps = ((ActivityManager)
                    context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();

            PackageManager pm = context.getPackageManager();
            for (ActivityManager.RunningAppProcessInfo appProcess : runningApps) {
                if (appProcess != null && appProcess.pid == pid) {
                    try {
                        ApplicationInfo info = pm.getApplicationInfo(appProcess.processName,
                                PackageManager.GET_META_DATA);
                        // The uid comparison stops a process whose name matches another app's
                        // package from being credited with that package's signature.
                        if (info != null && info.packageName != null
                                && info.uid == appProcess.uid) {
                            PackageInfo packageInfo = pm.getPackageInfo(info.packageName,
                                    PackageManager.GET_SIGNATURES);
                            if (packageInfo != null) {
                                return packageInfo;
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtils.e(TAG, "process " + appProcess.processName + " not found.");
                    }
                }
            }
        }

        return null;
    }

    /**
     * Compares against the first signature of the system package "android"; returns false if
     * either fingerprint is unavailable.
     */
    private static boolean checkAppIsSignedPlatform(Context context, String SHA1Key) {

        if (context != null && SHA1Key != null) {
            String platform_key_SHA1 = getPlatformKeyFingerPrint(context);

            if (platform_key_SHA1 != null) {
                if (platform_key_SHA1.equals(SHA1Key)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static String getPlatformKeyFingerPrint(Context context) {

        if ( context != null) {
            
            if(!TextUtils.isEmpty(platformSHA1)){
                 return platformSHA1; 
            }
            
            String packageName = "android";
            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                if (packageInfo != null) {
                    if (packageInfo.signatures != null && packageInfo.signatures.length > 0
                            && packageInfo.signatures[0] != null) {
                        String hash_SHA1 = ByteArrayEncryptor.encryptToSHA1(
                                packageInfo.signatures[0].toByteArray());
                        
                        platformSHA1 = hash_SHA1;
                        
                        return platformSHA1;
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                LogUtils.e(TAG, "package " + packageName + " not found.");
            }

        }
        return null;
    }

    private static boolean checkAppIsSignedAMAX(Context context, String SHA1Key) {

        if (context != null && SHA1Key != null) {
            String AMAX_key_SHA1 = getAMAXKeyFingerPrint(context);

            if (AMAX_key_SHA1 != null) {
                if (AMAX_key_SHA1.equals(SHA1Key)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Once a hash is cached, this returns it without re-checking the device feature. A later
     * change in feature availability therefore never switches which package's fingerprint is used.
     */
    private static String getAMAXKeyFingerPrint(Context context) {
        if (context == null)
            return null;

        if(!TextUtils.isEmpty(amaxSHA1)){
             return amaxSHA1; 
        }
        
        String packageName = null;

        if (isAZSFeatureExist(context)) {
            packageName = AZS_PACKAGE;
        } else {
            packageName = AMAX_KEY_PACKAGE;
        }

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                if (packageInfo.signatures != null && packageInfo.signatures.length > 0
                        && packageInfo.signatures[0] != null) {
                    String hash_SHA1 = ByteArrayEncryptor.encryptToSHA1(
                            packageInfo.signatures[0].toByteArray());

                    amaxSHA1 = hash_SHA1;
                    
                    return amaxSHA1;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "package " + packageName + " not found.");
        }

        return null;
    }

    /**
     * Same comparison as checkAppIsSignedPlatform, but against the first signature of
     * SHARED_KEY_PACKAGE.
     */
    private static boolean checkAppIsSignedShared(Context context, String SHA1Key) {

        if (context != null && SHA1Key != null) {
            String shared_key_SHA1 = getSharedKeyFingerPrint(context);

            if (shared_key_SHA1 != null) {
                if (shared_key_SHA1.equals(SHA1Key)) {
                    return true;
                }
            }
        }

        return false;
    }

    private static String getSharedKeyFingerPrint(Context context) {
        if (context == null) {
            return null;
        }
        
        if(!TextUtils.isEmpty(sharedSHA1)){
             return sharedSHA1; 
        }

        String packageName = SHARED_KEY_PACKAGE;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (packageInfo != null) {
                if (packageInfo.signatures != null && packageInfo.signatures.length > 0
                        && packageInfo.signatures[0] != null) {
                    String hash_SHA1 = ByteArrayEncryptor.encryptToSHA1(
                            packageInfo.signatures[0].toByteArray());

                    sharedSHA1 = hash_SHA1;

                    return sharedSHA1;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, "package " + packageName + " not found.");
        }

        return null;
    }

    /**
     * Returns true when any system feature's name is contained in AZS_FEATURE, which covers an
     * exact match. The context must be non-null because getPackageManager is called without a
     * check; within this class that holds because getAMAXKeyFingerPrint tests it first.
     */
    public static boolean isAZSFeatureExist(Context context) {
        boolean ret = false;

        PackageManager pm = context.getPackageManager();
        FeatureInfo[] features = pm.getSystemAvailableFeatures();
        if (features != null && features.length > 0) {
            for (FeatureInfo f : features) {
                if (f != null && f.name != null && AZS_FEATURE.contains(f.name)) {
                    ret = true;
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * mRegisterTime holds the expiry as an elapsedRealtime value, not the registration time. It
     * starts at 0 and pid and uid start at -1, so a fresh record never passes the cache checks,
     * which need a positive pid.
     */
    private static class PermissionStruture {

        public String mPackageName;
        public String mSHA1Key;
        public int mPid;// caller's pid
        public int mUid;// caller's uid
        public long mRegisterTime;

        public PermissionStruture(String packageName, String sha1Key) {
            this.mPackageName = packageName;
            this.mSHA1Key = sha1Key;
            this.mPid = -1;
            this.mUid = -1;
        }
    }

}
