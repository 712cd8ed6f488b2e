/*
 * Binds to a social-network service that lives in another installed package and forwards this
 * SDK's calls to it through the ISocialNetworkManager binder proxy. One instance is kept in a
 * static field: every getSocialNetworkManager overload funnels into the four-argument form, which
 * creates or reconfigures that instance and then requests a bind, either through the retrying
 * serviceBindRunnable on bindHandler or as one immediate attempt. The bind finishes in
 * mServiceConnection, which sets isBound only after a version handshake passes and then tells the
 * OnServiceBoundListener list. Most request methods share one shape: require isBound, check the
 * source with SourceCheckManager, settle the account id and arguments, add the caller's listener
 * to the matching list and make the remote call, logging a RemoteException instead of throwing it.
 * release() unbinds and empties every listener list, so listeners have to be registered again
 * afterward.
 */
package com.teltario.socialnetwork;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;

import com.teltario.socialnetwork.SourceCheckManager.CheckResult;
import com.teltario.socialnetwork.callback.CurrentLoginResponse;
import com.teltario.socialnetwork.callback.ISocialNetworkManagerCallback;
import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.SocialNetworkException;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnBookmarkJobListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnCheckinListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnCommentAddListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnCommentReplyAddListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnFollowGroupPostListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnJobsUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnLikeListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnLoginListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnLogoutListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnMarkNotificationListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnMuteListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnNearPlaceUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnPostListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnRePlurkListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnServiceBoundListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnTimeLineUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkListener.OnUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkObserver.ImageDownloadedObserver;
import com.teltario.socialnetwork.model.SocialNetworkSourceException;
import com.teltario.socialnetwork.model.Version;
import com.teltario.socialnetwork.parameter.limitation.CommentTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.PhotoTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.StreamTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.UserListTimeLimitation;
import com.teltario.socialnetwork.parameters.PostCategoryFlag;
import com.teltario.socialnetwork.parameters.VisibilityFlag;
import com.teltario.socialnetwork.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SocialNetworkManager implements SocialNetworkBehavior, SocialNetworkListenerBehavior, SocialNetworkObserverBahavior { 
	/**
	 * Preferred bind package. When no package is given, setBindPackage picks it ahead of SNM_PKG
	 * whenever the service component is present and enabled in it.
	 */
	private static final String AZS_SNM_PKG = "com.teltario.server.azs";
	/**
	 * Initial value of bindServicePackage and the second choice in setBindPackage. A fresh
	 * instance starts with it, so a null package with neither candidate available leaves this
	 * package as the target, and bindSocialNetworkService then reports the bind as failed.
	 */
	private static final String SNM_PKG = "com.teltario.server.snm";
	/**
	 * Resolved from VersionControlManager.VERSION_MAP under key 4 while the class initialises.
	 * VERSION_CODE and VERSION read its fields straight away, so that key must be present before
	 * this class is first used. The same object is sent to the service during the handshake in
	 * onServiceConnected.
	 */
	public static final Version VERSION_OBJECT = VersionControlManager.VERSION_MAP.get(4);
	/**
	 * The version code of this SDK.
	 */
	public static final int VERSION_CODE = VERSION_OBJECT.mVersionCode;
	/**
	 * The version name of this SDK.
	 */
	public static final String VERSION = VERSION_OBJECT.mVersionName;
	
	/**
	 * Class name of the remote service. Paired with bindServicePackage it forms the ComponentName
	 * that isSocialNetworkServiceExist looks up and the explicit Intent target in
	 * bindSocialNetworkService, so the service must use exactly this name in every candidate
	 * package.
	 */
	private static final String SERVICE_PKG_NAME = "com.teltario.server.snm.SocialNetworkManagerService";
	/**
	 * Number of serviceBindRunnable runs after which the retry loop stops and reports failure.
	 * registerOnServiceBoundListener also reads bindTryingTime equal to this value as the sign
	 * that a loop has ended without a binding.
	 */
	private static final int BIND_RETRY_MAX_TIME = 10;
	/**
	 * Delay in milliseconds before the first run and between runs. With a limit of 10, runs 1 to 9
	 * each request a bind, at about 1 s to 9 s after the loop starts, and run 10 reports failure
	 * at about 10 s.
	 */
	private static final int BIND_RETRY_DELAY = 1000;
	
	/**
	 * Gates only the verbose logs wrapped in if (DEBUG); the other LogUtils calls in this class
	 * log regardless of it.
	 */
	private static final boolean DEBUG = false;
	private static final String TAG = "SocialNetworkManager";
	private static final boolean IS_BIND_FORVER = false;
	/**
	 * Process-wide instance, created lazily in the four-argument getSocialNetworkManager.
	 * isSocialNetworkServiceExist(Context) and getIsServiceBoundinStatic read it and answer false
	 * while it is null. release() leaves it in place, so later factory calls reuse the same
	 * object.
	 */
	private static SocialNetworkManager sSocialNetworkManager;
	
	/**
	 * Placeholder sent as the last social00000036 argument when no album id applies; the photo
	 * download methods send it for every source except 2.
	 */
	public final static String STRING_NONE = "NONE";
	/**
	 * Operation codes for social00000036: the download*Object methods send ADD_TO_STACK and the
	 * removeDownload*Object methods send REMOVE_FROM_STACK. They are plain static fields read at
	 * each call, so their current values are what is sent.
	 */
	public static int ADD_TO_STACK = 161;
	public static int REMOVE_FROM_STACK = 160;
	
	public static final int TYPE_USER_AVATOR				= 17;
	public static final int TYPE_USER_COVER					= 18;
	public static final int TYPE_USER_RECENTPHOTO			= 19;
	public static final int TYPE_MEDIA_THUMBNAIL			= 33;
	public static final int TYPE_STREAM_CONTENT				= 49;
	public static final int TYPE_STREAM_USER_AVATOR			= 50;
	public static final int TYPE_STREAM_USER_COVER			= 51;
	public static final int TYPE_STREAM_PHOTO_THUMBNAIL		= 52;
	
	public static final int LISTENER_MARKNOTIFICATION		= 0; 
	
	public static final int LISTENER_LOGIN					= 1;
	public static final int LISTENER_LOGOUT					= 2;
	
	public static final int LISTENER_UPDATE_MYPROFILE		= 257;
	public static final int LISTENER_UPDATE_MYWALL			= 258;
	public static final int LISTENER_UPDATE_NEWSFEED		= 259;
	public static final int LISTENER_UPDATE_MYLIKESTREAM	= 260;
	public static final int LISTENER_UPDATE_FRIENDWALL		= 261;
	public static final int LISTENER_UPDATE_FRIENDLIST		= 262;
	public static final int LISTENER_UPDATE_FRIENDSTREAM	= 275;
	public static final int LISTENER_UPDATE_GROUPANDPAGELIST= 263;
	public static final int LISTENER_UPDATE_FOLLOWINGANDFOLLOWERLIST = 272;
	public static final int LISTENER_UPDATE_USERALBUMS		= 264;
	public static final int LISTENER_UPDATE_ALBUM			= 265;
	public static final int LISTENER_UPDATE_PHOTOS			= 266;
	public static final int LISTENER_UPDATE_STREAMCOMMENTS	= 273;
	public static final int LISTENER_UPDATE_PHOTOCOMMENTS	= 274;
	public static final int LISTENER_UPDATE_LIKEPOSTLIST	= 270;
	public static final int LISTENER_UPDATE_LIKEPHOTOLIST	= 271;
	public static final int LISTENER_UPDATE_NOTIFICATIONS 	= 269;	
	public static final int LISTENER_UPDATE_FUNFACT			= 268;
	public static final int LISTENER_UPDATE_EVENT			= 267;
	public static final int LISTENER_UPDATE_GROUPOFFRIENDS	= 276;
	public static final int LISTENER_UPDATE_USERNEWESTPHOTO	= 277;
	public static final int LISTENER_UPDATE_RECENTPHOTO		= 278;	
	public static final int LISTENER_UPDATE_PHOTO_TAGS		= 279;
	public static final int LISTENER_UPDATE_ALL_FRIENDS_CHECKIN_INFO		= 280;
	public static final int LISTENER_UPDATE_USER_PROFILES		= 281;
	
	public static final int LISTENER_UPDATE_MY_PRIVATE_TIMELINE = 2817;
	public static final int LISTENER_UPDATE_FRIENDS_PRIVATE_TIMELINE = 2818;
	
	public static final int LISTENER_POST_LIKESTREAM		= 769;	
	public static final int LISTENER_LIKE_COMMENT			= 770;
	public static final int LISTENER_LIKE_PHOTO				= 771;
	public static final int LISTENER_LIKE_MEDIA				= 776;
	
	public static final int LISTENER_UPDATE_JOBS			= 2561;
	public static final int LISTENER_UPDATE_JOB_BOOKMARKS	= 2562;
	public static final int LISTENER_BOOKMARK_JOB			= 774;
	public static final int LISTENER_FOLLOW_POST_OF_GROUP	= 775;
	
	public static final int LISTENER_MUTEPLURK				= 772;
	public static final int LISTENER_RETWEET				= 2049;
	public static final int LISTENER_REPLURK				= 773;
	public static final int LISTENER_REPOSTPOST				= 2305;
			
	public static final int LISTENER_POST_VIDEO				= 516;
	public static final int LISTENER_POST_CREATE_ALBUM		= 517;	
	public static final int LISTENER_POST_PICTURE			= 513;
	public static final int LISTENER_POST_LINK				= 514;
	public static final int LISTENER_POST_MESSAGE			= 515;
	public static final int LISTENER_POST_RESHARE			= 518;
	public static final int LISTENER_POST_FLAG_POST_OG_GROUP= 519;	
	public static final int LISTENER_ADD_STREAMCOMMENT 		= 1537;
	public static final int LISTENER_ADD_COMMENTREPLY		= 1793;	
	public static final int LISTENER_ADD_PHOTOCOMMENT 		= 1538;
	public static final int LISTENER_ADD_ALBUMCOMMENT       = 1539;
	public static final int LISTENER_POST_SHAREPOST         = 520;
	
	public static final int LISTENER_NEARPLACES 			= 1025;
	public static final int LISTENER_CHECKIN 				= 1281;
	    
	/**
	 * Binder proxy set in onServiceConnected; onServiceDisconnected nulls it only when the
	 * disconnect was not preceded by release(). It can be non-null while isBound is false, for
	 * example after a failed version handshake, so the bound state has to be judged by isBound,
	 * not by this field.
	 */
	ISocialNetworkManager mISocialNetworkManager;
	/**
	 * True only after onServiceConnected received a non-null binder whose service version is
	 * compatible. The request methods test it first and throw SocialNetworkException when it is
	 * false, so no remote request is attempted before a successful handshake.
	 */
	boolean isBound = false;
	/**
	 * Set by release() just before unbindService so that a following onServiceDisconnected does
	 * not start the retry loop; onServiceDisconnected resets it to false when it sees it set.
	 */
	boolean isUnboundByUser = false;
	/**
	 * Run counter of serviceBindRunnable. bindServiceByRunnable and a non-null onServiceConnected
	 * reset it to 0; the value BIND_RETRY_MAX_TIME means the loop has finished.
	 */
	int bindTryingTime = 0;
	
	/**
	 * Application context from the caller, set in the constructor and refreshed on every later
	 * factory call. It is used for package lookups, bindService and unbindService,
	 * MultiAccountManager checks and the package name sent in the handshake.
	 */
	Context mContext;
	/**
	 * True from the moment a login request returns from the remote call until onLoginBehavier
	 * runs. onServiceDisconnected reads it to fail that pending login.
	 */
	boolean isLoginProcessing = false;
	/**
	 * Monitor for additions and removals on the listener lists and for the whole login
	 * notification loop in onLoginBehavier.
	 */
	Object mLock = new Object();

	/**
	 * Package whose service gets bound. setBindPackage writes it; bindSocialNetworkService, the
	 * retry runnable, the connection log and isSocialNetworkServiceExist(Context) through
	 * getBindPackage read it.
	 */
	String bindServicePackage = SNM_PKG;
	
	/**
	 * Checks whether the service of the current bind package exists and is enabled.
	 * 
	 * @param context
	 * @return boolean - If there any service is found, return true. <br>If not, return false.
	 */
	private static boolean isSocialNetworkServiceExist(Context context) {
		// Checks the singleton's current bind package. Before the singleton exists there is no
		// package to test, so the answer is false and no instance is created.
		if (sSocialNetworkManager != null) {
			return isSocialNetworkServiceExist(context, sSocialNetworkManager.getBindPackage());
		}
		else {
			return false;
		}		
	}
	
	/**
	 * If the SNM service apk exist and can enable, return true.<br>
	 * If not, return false;
	 * 
	 * @param context
	 * @param pkg
	 * @return boolean - If there any service is found by pkg, return true. <br>If not, return false.
	 */
	public static boolean isSocialNetworkServiceExist(Context context, String pkg) {
		boolean result = false;
		// A null package yields false without any PackageManager call.
		if(pkg != null) {
			try {
				// getServiceInfo throws NameNotFoundException when the package is not installed or
				// lacks the SERVICE_PKG_NAME component; the catch below logs that and leaves
				// result false.
				ServiceInfo si = context.getPackageManager().getServiceInfo(new ComponentName(pkg, SERVICE_PKG_NAME), PackageManager.GET_META_DATA);
				// A present component is not enough: the application's enabled setting must also
				// pass isEnable, so a package the user disabled counts as missing.
				if (si != null && isEnable(context.getPackageManager().getApplicationEnabledSetting(pkg))) {
					result = true;
				}
				else {
					result = false;
				}
			} catch (NameNotFoundException e) {
				LogUtils.e(TAG, "SocialNetworkService is not exist in pkg = " + pkg);
				e.printStackTrace();
			}
		}
		return result;
	}
	
	/**
	 * Maps an application enabled-setting value to usable or not. DEFAULT and ENABLED count as
	 * usable; DISABLED, DISABLED_USER and every other value, such as disabled-until-used, count as
	 * unusable.
	 */
	private static boolean isEnable(int state) {
		boolean result = false;
		switch(state) {
		case PackageManager.COMPONENT_ENABLED_STATE_DEFAULT:
			result = true;
			break;
		case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
			result = true;
			break;
		case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
			result = false;
			break;
		case PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER:
			result = false;
			break;
		default:
			result = false;
			break;
		}		
		return result;
	}
	
	/**
	 * Picks the bind target. A non-null pkg is taken as given, without checking that it holds the
	 * service. With a null pkg the first of AZS_SNM_PKG and SNM_PKG whose service is present and
	 * enabled wins, and if neither qualifies the current value stays. Example: pkg null,
	 * AZS_SNM_PKG missing, SNM_PKG installed and enabled gives SNM_PKG.
	 */
	private void setBindPackage(Context context, String pkg) {
		if (pkg != null) {
			bindServicePackage = pkg;
		}
		else if (isSocialNetworkServiceExist(context, AZS_SNM_PKG)) {
			bindServicePackage = AZS_SNM_PKG;
		}
		else if (isSocialNetworkServiceExist(context, SNM_PKG)){
			bindServicePackage = SNM_PKG;
		}
	}
	
	private String getBindPackage() {
		return bindServicePackage;
	}
	
	/**
	 * The shorter constructors pass a null package, so setBindPackage auto-detects it.
	 */
	private SocialNetworkManager(Context context, OnServiceBoundListener listener) {
		
		this(context, null, listener, true);
	}
	
	private SocialNetworkManager(Context context, OnServiceBoundListener listener, boolean isBindForver) {
		this(context, null, listener, isBindForver);
	}
	
	/**
	 * Stores the application context instead of the caller's, so an Activity passed in is not held
	 * by the singleton, then adds the optional bound listener (null is ignored) and resolves the
	 * package. No bind starts here; getSocialNetworkManager requests it right after construction.
	 */
	private SocialNetworkManager(Context context, String pkg, OnServiceBoundListener listener, boolean isBindForver) {		
		this.mContext = context.getApplicationContext();
		// Registering before any bind starts means this listener cannot miss the outcome; at this
		// point isBound is false and bindTryingTime is 0, so it is not notified yet.
		registerOnServiceBoundListener(listener);
		setBindPackage(context, pkg);
	}
	
	/**
	 * Created lazily by getBindHandler. new Handler() attaches to the looper of the thread that
	 * makes the first call, so retry runs happen on that thread and that thread must have a
	 * looper, normally the main thread.
	 */
	private Handler bindHandler;
	/**
	 * Restarts the retry loop: removing any pending run first keeps two loops from overlapping,
	 * the counter starts over, and the first run waits BIND_RETRY_DELAY instead of running at
	 * once.
	 */
	final void bindServiceByRunnable() {
		getBindHandler().removeCallbacks(serviceBindRunnable);
		bindTryingTime = 0;
		getBindHandler().postDelayed(serviceBindRunnable, BIND_RETRY_DELAY);
	}
	
	final Handler getBindHandler() {
		if (bindHandler == null) {
			bindHandler = new Handler();
		}
		return bindHandler;
	}
	
	/**
	 * Listener lists start null and are created by the matching check*ListenerList helper on first
	 * registration; every reader copes with null, and releaseListeners sets them back to null.
	 */
	private List<OnServiceBoundListener> mServiceBoundListenerList = null;
	private List<OnLoginListener> mLoginListenerList = null;
	List<OnLogoutListener> mLogoutListenerList = null;
	List<OnUpdateListener> mUpdateListenerList = null;
	List<OnPostListener> mPostListenerList = null;
	List<OnLikeListener> mLikeListenerList = null;
	List<OnMuteListener> mMuteListenerList = null;
	List<OnRePlurkListener> mRePlurkListenerList = null;
	List<OnBookmarkJobListener> mBookmarkJobListener = null;
	List<OnFollowGroupPostListener> mFollowGroupPostListener = null;
	List<OnNearPlaceUpdateListener> mNearPlaceUpdateListenerList = null;
	List<OnJobsUpdateListener> mJobsUpdateListenerList = null;
	List<OnCheckinListener> mCheckinListenerList = null;	
	/**
	 * Single slot rather than a list: addCommentReply stores its latest non-null listener here,
	 * replacing the earlier one, and a null listener keeps whatever was stored.
	 */
	OnCommentReplyAddListener mOnCommentReplyAddListener = null;
	List<OnCommentAddListener> mCommentAddListenerList = null;
	List<OnTimeLineUpdateListener> mTimeLineUpdateListener = null;
	List<ImageDownloadedObserver> mImageDownloadedObserverList = null;
	
	/**
	 * Allocates every listener list in one pass except the image observer list. Each helper
	 * allocates only when its list is null, so calling this after registrations keeps the
	 * listeners already held.
	 */
	private void initListenerLists() {
		checkServiceBoundListenerList();
		checkLoginListenerList();
		checkLogoutListenerList();
		checkUpdateListenerList();
		checkPostListenerList();
		checkLikeListenerList();
		checkMuteListenerList();
		checkRePlurkListenerList();
		checkBookmarkJobListenerList();
		checkFollowGroupPostListenerList();
		checkNearPlaceListenerList();
		checkCheckinListenerList();
		checkCommentAddListenerList();
		checkJobsListenerList();
		checkTimeLineUpdateListenerList();
	}
	
	/**
	 * Lazy allocation shared by all check*ListenerList helpers: a list that exists, even an empty
	 * one, is kept, so registered listeners are never dropped here.
	 */
	private void checkServiceBoundListenerList() {
		if (mServiceBoundListenerList == null) {
			mServiceBoundListenerList = new ArrayList<OnServiceBoundListener>();
		}
	}
	
	/**
	 * Tells every non-null bound listener the same outcome without taking mLock. Iterating from
	 * the last index down calls newer listeners first and lets a listener remove itself in its
	 * callback without the loop skipping or repeating the others.
	 */
	final void invokeOnServiceBoundListener(boolean isBound) {
		if (mServiceBoundListenerList == null || mServiceBoundListenerList.isEmpty())
			return;
		
		for (int i = mServiceBoundListenerList.size() - 1; i >= 0; i--) {
			if (mServiceBoundListenerList.get(i) != null) {
				if (isBound)
					mServiceBoundListenerList.get(i).onServiceBoundSuccess();
				else
					mServiceBoundListenerList.get(i).onServiceBoundFailed();
			}
		}		
	}
	
	private void checkLoginListenerList() {
		if (mLoginListenerList == null) {
			mLoginListenerList = new ArrayList<OnLoginListener>();
		}
	}
	
	/**
	 * Delivers one login result to all non-null login listeners, newest first, and clears
	 * isLoginProcessing before anything else so a later disconnect does not fail the same login
	 * again. Any errorCode other than 1 goes to onLoginFailure unchanged. The whole method holds
	 * mLock, so a listener callback that waits for another thread needing mLock would block.
	 */
	final void onLoginBehavier(int source, String accountId, int errorCode) {
		synchronized (mLock) {
			isLoginProcessing = false;
			// With no listeners the result is dropped, but the processing flag has already been
			// cleared above.
			if (mLoginListenerList == null || mLoginListenerList.size() <= 0)
				return;

			// errorCode 1 means the login succeeded
			if (1 == errorCode) {
				for (int i = mLoginListenerList.size() - 1; i >= 0; i--) {
					if (mLoginListenerList.get(i) != null) {
						mLoginListenerList.get(i).onLoginSuccess(source, accountId);
					}
				}
			} else {
				for (int i = mLoginListenerList.size() - 1; i >= 0; i--) {
					if (mLoginListenerList.get(i) != null) {
						mLoginListenerList.get(i).onLoginFailure(source, accountId, errorCode);
					}
				}
			}
		}
	}
	
	private void checkLogoutListenerList() {
		if (mLogoutListenerList == null) {
			mLogoutListenerList = new ArrayList<OnLogoutListener>();
		}
	}
	
	private void checkUpdateListenerList() {
		if (mUpdateListenerList == null) {
			mUpdateListenerList = new ArrayList<OnUpdateListener>();
		}
	}
	
	private void checkPostListenerList() {
		if (mPostListenerList == null) {
			mPostListenerList = new ArrayList<OnPostListener>();
		}
	}
	
	private void checkLikeListenerList() {
		if (mLikeListenerList == null) {
			mLikeListenerList = new ArrayList<OnLikeListener>();
		}
	}
	
	private void checkMuteListenerList() {
		if (mMuteListenerList == null) {
			mMuteListenerList = new ArrayList<OnMuteListener>();
		}
	}
	
	private void checkRePlurkListenerList() {
		if (mRePlurkListenerList == null) {
			mRePlurkListenerList = new ArrayList<OnRePlurkListener>();
		}
	}
	
	private void checkBookmarkJobListenerList() {
		if (mBookmarkJobListener == null) {
			mBookmarkJobListener = new ArrayList<OnBookmarkJobListener>();
		}
	}
	
	private void checkFollowGroupPostListenerList() {
		if (mFollowGroupPostListener == null) {
			mFollowGroupPostListener = new ArrayList<OnFollowGroupPostListener>();
		}
	}
	
	private void checkNearPlaceListenerList() {
		if (mNearPlaceUpdateListenerList == null) {
			mNearPlaceUpdateListenerList = new ArrayList<OnNearPlaceUpdateListener>();
		}
	}
	
	private void checkJobsListenerList() {
		if (mJobsUpdateListenerList == null) {
			mJobsUpdateListenerList = new ArrayList<OnJobsUpdateListener>();
		}
	}
	
	private void checkCheckinListenerList() {
		if (mCheckinListenerList == null) {
			mCheckinListenerList = new ArrayList<OnCheckinListener>();
		}
	}
	
	private void checkCommentAddListenerList() {
		if (mCommentAddListenerList == null) {
			mCommentAddListenerList = new ArrayList<OnCommentAddListener>();
		}
	}
	
	private void checkTimeLineUpdateListenerList() {
		if (mTimeLineUpdateListener == null) {
			mTimeLineUpdateListener = new ArrayList<OnTimeLineUpdateListener>();
		}
	}
	
	/**
	 * Not among the lists that initListenerLists creates; registerImageDownloadedObserver
	 * allocates this one.
	 */
	private void checkImageDownloadedObserverList() {
		if (mImageDownloadedObserverList == null) {
			mImageDownloadedObserverList = new ArrayList<ImageDownloadedObserver>();
		}
	}
	
	/**
	 * Replaces the context used for later binds, unbinds and package checks, so whatever is stored
	 * here must stay valid for the singleton's lifetime.
	 */
	private void setContext(Context context) {
		mContext = context;
	}
	
	/**
	 * One retry step, run on bindHandler. Each run counts itself first; the run that reaches
	 * BIND_RETRY_MAX_TIME reports failure and does not reschedule. While unbound a run asks for a
	 * bind and reschedules itself; once bound it marks the loop finished and stops.
	 * onServiceConnected also removes the pending run, which ends the loop after either handshake
	 * outcome.
	 */
	Runnable serviceBindRunnable = new Runnable() {

		@Override
		public void run() {
			bindTryingTime++;
			// Failure is reported on the tenth run even if a bind request from an earlier run is
			// still pending; a connection that arrives later can still complete and notify success
			// afterwards.
			if (bindTryingTime >= BIND_RETRY_MAX_TIME) {
				if (DEBUG) LogUtils.d(TAG, "bind service faild".concat(String.valueOf(bindTryingTime)));
				invokeOnServiceBoundListener(false);
				return;
			} else if (!isBound) {
				if (DEBUG) LogUtils.d(TAG, "bind service again, times = ".concat(String.valueOf(bindTryingTime)));
				// bindSocialNetworkService does nothing while isBound; if the service is missing
				// or disabled it reports failure on this run, and the loop goes on to its limit.
				bindSocialNetworkService(bindServicePackage);
				// Removing before posting keeps at most one pending run of this runnable on the
				// handler.
				getBindHandler().removeCallbacks(this);
				getBindHandler().postDelayed(this, BIND_RETRY_DELAY);
			} else {
				// Pinning the counter at the limit marks the loop as finished for anything that
				// reads bindTryingTime.
				bindTryingTime = BIND_RETRY_MAX_TIME;
				getBindHandler().removeCallbacks(this);
			}
		}
	};	
	
	/**
	 * Adds a bound listener and, if the outcome is already known (bound, or the retry loop ended
	 * without a binding), notifies at once. That notification goes through
	 * invokeOnServiceBoundListener, so every registered listener hears it again, not only the new
	 * one. A listener already present is neither added twice nor notified again.
	 */
	@Override
	public void registerOnServiceBoundListener(OnServiceBoundListener listener) {
		if (listener == null)
			return;
	
		checkServiceBoundListenerList();
		
		if (!mServiceBoundListenerList.contains(listener)) {			
			mServiceBoundListenerList.add(listener);			
			if (isBound) {
				invokeOnServiceBoundListener(true);
			}
			else if (bindTryingTime == BIND_RETRY_MAX_TIME) {
				invokeOnServiceBoundListener(false);
			}
		}
	}	

	/**
	 * Null is ignored, the list is created on demand and a listener already present (by equals) is
	 * not added twice; only the add itself runs under mLock. onLoginBehavier reads this list under
	 * the same lock.
	 */
	@Override
	public void registerOnLoginListener(OnLoginListener listener) {
		if(listener != null) {
			checkLoginListenerList();
			if(!mLoginListenerList.contains(listener)) {
				synchronized (mLock) {
					mLoginListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Collects the logout listeners passed to the logout methods, with the same null, duplicate
	 * and locking rules as the login list.
	 */
	@Override
	public void registerOnLogoutListener(OnLogoutListener listener) {
		if(listener != null) {
			checkLogoutListenerList();
			if(!mLogoutListenerList.contains(listener)) {
				synchronized (mLock) {
					mLogoutListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Shared by the update* request methods other than the job and private-timeline ones, so one
	 * OnUpdateListener passed to several of them is held once and stays registered until
	 * unregisterListener or release().
	 */
	@Override
	public void registerOnUpdateListener(OnUpdateListener listener) {
		if(listener != null) {
			checkUpdateListenerList();
			if(!mUpdateListenerList.contains(listener)) {
				synchronized (mLock) {
					mUpdateListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Request methods that fill it: postPicture, postLink, postMessage, postVideo, createAlbum,
	 * reShare, flagPostOfGroup and sharePost. A listener stays registered until unregisterListener
	 * or release().
	 */
	@Override
	public void registerOnPostListener(OnPostListener listener) {
		if(listener != null) {
			checkPostListenerList();
			if(!mPostListenerList.contains(listener)) {
				synchronized (mLock) {
					mPostListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Request methods that fill it: postLikeStream, likeComment, likePhoto and likeMedia.
	 */
	@Override
	public void registerOnLikeListener(OnLikeListener listener) {
		if(listener != null) {
			checkLikeListenerList();
			if(!mLikeListenerList.contains(listener)) {
				synchronized (mLock) {
					mLikeListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Request method that fills it: mutePlurk.
	 */
	@Override
	public void registerOnMuteListenerList(OnMuteListener listener) {
		if(listener != null) {
			checkMuteListenerList();
			if(!mMuteListenerList.contains(listener)) {
				synchronized (mLock) {
					mMuteListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Request method that fills it: rePlurk.
	 */
	@Override
	public void registerOnRePlurkListener(OnRePlurkListener listener) {
		if(listener != null) {
			checkRePlurkListenerList();
			if(!mRePlurkListenerList.contains(listener)) {
				synchronized (mLock) {
					mRePlurkListenerList.add(listener);
				}
			}
		}	
	}
	
	/**
	 * Add listener of OnTimeLineUpdateListener.
	 * 
	 * @param listener
	 */
	public void registerOnTimeLineUpdateListener(OnTimeLineUpdateListener listener) {
		// Filled by updateMyPrivateTimeline and updateFriendsPrivateTimeline, with the same null,
		// duplicate and locking rules as the other lists.
		if (listener != null) {
			checkTimeLineUpdateListenerList();
			if (!mTimeLineUpdateListener.contains(listener)) {
				synchronized (mLock) {
					mTimeLineUpdateListener.add(listener);
				}
			}
		}
	}
	
	/**
	 * Add a listener of bookmark job.
	 * 
	 * @param listener
	 */
	public void registerOnBookmarkJobListener(OnBookmarkJobListener listener) {
		// Request method that fills it: bookmarkJob.
		if (listener != null) {
			checkBookmarkJobListenerList();
			if (!mBookmarkJobListener.contains(listener)) {
				synchronized (mLock) {
					mBookmarkJobListener.add(listener);
				}
			}
		}
	}
	
	/**
	 * Add a listener of follow/unfollow post of group.
	 * 
	 * @param listener
	 */
	public void registerOnFollowGroupPostListener(OnFollowGroupPostListener listener) {
		// Request method that fills it: followPostOfGroup.
		if (listener != null) {
			checkFollowGroupPostListenerList();
			if (!mFollowGroupPostListener.contains(listener)) {
				synchronized (mLock) {
					mFollowGroupPostListener.add(listener);
				}
			}
		}
	}

	/**
	 * Request method that fills it: nearPlaces.
	 */
	@Override
	public void registerOnNearPlaceListener(OnNearPlaceUpdateListener listener) {
		if (listener != null) {
			checkNearPlaceListenerList();
			if (!mNearPlaceUpdateListenerList.contains(listener)) {
				synchronized (mLock) {
					mNearPlaceUpdateListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Add listener of OnJobsUpdateListener.
	 * 
	 * @param listener
	 */
	public void registerOnJobsUpdateListener(OnJobsUpdateListener listener) {
		// Shared by updateJobs and updateJobBookmarks, which take this listener type instead of
		// OnUpdateListener.
		if (listener != null) {
			checkJobsListenerList();
			if (!mJobsUpdateListenerList.contains(listener)) {
				synchronized (mLock) {
					mJobsUpdateListenerList.add(listener);
				}
			}
		}
	}
	
	/**
	 * Request method that fills it: checkin.
	 */
	@Override
	public void registerOnCheckinListener(OnCheckinListener listener) {
		if (listener != null) {
			checkCheckinListenerList();
			if (!mCheckinListenerList.contains(listener)) {
				synchronized (mLock) {
					mCheckinListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Shared by addStreamComment, addPhotoComment and addAlbumComment; addCommentReply uses its
	 * own single field instead.
	 */
	@Override
	public void registerOnCommentAddListener(OnCommentAddListener listener) {
		if (listener != null) {
			checkCommentAddListenerList();
			if (!mCommentAddListenerList.contains(listener)) {
				synchronized (mLock) {
					mCommentAddListenerList.add(listener);
				}
			}
		}
	}

	/**
	 * Removes the listener from the first list whose type it matches, in the order of the tests
	 * below; an object implementing several listener interfaces stays in the later lists. Null,
	 * unrecognised types and lists not yet created are ignored. Image observers have their own
	 * unregister method.
	 */
	@Override
	public void unregisterListener(Object listener) {
		if(listener == null)
			return;
		
		if (listener instanceof OnServiceBoundListener) {
			if (mServiceBoundListenerList != null) {
				synchronized (mLock) {
					mServiceBoundListenerList.remove((OnServiceBoundListener)listener);
				}
			}
		} else if (listener instanceof OnLoginListener) {
			if (mLoginListenerList != null) {
				synchronized (mLock) {
					mLoginListenerList.remove((OnLoginListener)listener);
				}
			}			
		} else if(listener instanceof OnLogoutListener) {
			if (mLogoutListenerList != null) {
				synchronized (mLock) {
					mLogoutListenerList.remove((OnLogoutListener)listener);
				}
			}			
		} else if(listener instanceof OnUpdateListener) {
			if (mUpdateListenerList != null) {
				synchronized (mLock) {
					mUpdateListenerList.remove((OnUpdateListener)listener);
				}
			}			
		} else if(listener instanceof OnPostListener) {
			if (mPostListenerList != null) {
				synchronized (mLock) {
					mPostListenerList.remove((OnPostListener)listener);
				}
			}			
		} else if(listener instanceof OnLikeListener) {
			if (mLikeListenerList != null) {
				synchronized (mLock) {
					mLikeListenerList.remove((OnLikeListener)listener);
				}
			}			
		} else if(listener instanceof OnMuteListener) {
			if (mMuteListenerList != null) {
				synchronized (mLock) {
					mMuteListenerList.remove((OnMuteListener)listener);
				}
			}
		} else if(listener instanceof OnRePlurkListener) {
			if (mRePlurkListenerList != null) {
				synchronized (mLock) {
					mRePlurkListenerList.remove((OnRePlurkListener)listener);
				}
			}			
		} else if(listener instanceof OnBookmarkJobListener) {
			if (mBookmarkJobListener != null) {
				synchronized (mLock) {
					mBookmarkJobListener.remove((OnBookmarkJobListener)listener);
				}
			}
		} else if(listener instanceof OnFollowGroupPostListener) {
			if (mFollowGroupPostListener != null) {
				synchronized (mLock) {
					mFollowGroupPostListener.remove((OnFollowGroupPostListener)listener);
				}
			}			
		} else if (listener instanceof OnNearPlaceUpdateListener) {
			if (mNearPlaceUpdateListenerList != null) {
				synchronized (mLock) {
					mNearPlaceUpdateListenerList.remove((OnNearPlaceUpdateListener)listener);
				}
			}
		} else if (listener instanceof OnCheckinListener) {
			if (mCheckinListenerList != null) {
				synchronized (mLock) {
					mCheckinListenerList.remove((OnCheckinListener)listener);
				}
			}
		} else if (listener instanceof OnCommentAddListener) {
			if (mCommentAddListenerList != null) {
				synchronized (mLock) {
					mCommentAddListenerList.remove((OnCommentAddListener)listener);
				}
			}
		} else if (listener instanceof OnJobsUpdateListener) {
			if (mJobsUpdateListenerList != null) {
				synchronized (mLock) {
					mJobsUpdateListenerList.remove((OnJobsUpdateListener)listener);
				}
			}
		} else if (listener instanceof OnTimeLineUpdateListener) {
			if (mTimeLineUpdateListener != null) {
				synchronized (mLock) {
					mTimeLineUpdateListener.remove((OnTimeLineUpdateListener)listener);
				}
			}
		}
	}
	
	/**
	 * Null is ignored and an observer already present is not added twice; release() empties this
	 * list together with the listener lists.
	 */
	@Override
	public void registerImageDownloadedObserver(ImageDownloadedObserver observer) {
		if (observer != null) {
			checkImageDownloadedObserverList();
			if (!mImageDownloadedObserverList.contains(observer)) {
				mImageDownloadedObserverList.add(observer);
			}
		}
	}

	/**
	 * Before the first registration the list is null and this call does nothing.
	 */
	@Override
	public void unregisterImageDownloadedObserver(ImageDownloadedObserver observer) {
		if (observer != null && mImageDownloadedObserverList != null) {			
			mImageDownloadedObserverList.remove(observer);		
		}
	}

	/**
	 * Makes at most one bindService request, and only if the target service is present and enabled
	 * and not yet bound; the result arrives later in mServiceConnection. The pkg argument appears
	 * only in the error text, the target is bindServicePackage. When the service is missing or
	 * disabled, bound listeners are told of failure at once and the exception is only printed,
	 * never thrown to the caller.
	 */
	final void bindSocialNetworkService(String pkg) {
		if (isSocialNetworkServiceExist(mContext, bindServicePackage)) {
			// The second check goes through the singleton's bind package, which is this instance
			// once the factory has stored it.
			if (!isBound && isSocialNetworkServiceExist(mContext)) {
				LogUtils.d(TAG, "bindSocialNetworkService pkg = " + bindServicePackage);
				Intent i = new Intent();
				i.setClassName(bindServicePackage, SERVICE_PKG_NAME);
				// BIND_AUTO_CREATE creates the remote service if it is not already running; the
				// explicit class name ties the intent to one package.
				mContext.bindService(i, mServiceConnection, Context.BIND_AUTO_CREATE);
			}
		}
		else {
			try {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService" + " \"" + pkg + "\" is not installed! or is Disable");
			} catch (SocialNetworkException e) {
				invokeOnServiceBoundListener(false);
				e.printStackTrace();
			}					
		}
	}
	
	/**
	 * Deprecated aliases that forward unchanged to the matching getSocialNetworkManager overload.
	 */
	@Deprecated
	public static SocialNetworkManager getInstance(Context context) {
		return getSocialNetworkManager(context);
	}
	
	@Deprecated
	public static SocialNetworkManager getInstance(Context context, OnServiceBoundListener listener) {
		return getSocialNetworkManager(context, listener);
	}
	
	@Deprecated
	public static SocialNetworkManager getInstance(Context context, OnServiceBoundListener listener, boolean isBindForver) {
		return getSocialNetworkManager(context, listener, isBindForver);
	}
	
	/**
	 * Defaults: detected package, no listener, binding through the retry loop.
	 */
	public static SocialNetworkManager getSocialNetworkManager(Context context) {
		return getSocialNetworkManager(context, null, null, true);
	}
	
	/**
	 * To specify a snm service by pkg to bind
	 * 
	 * @param context
	 * @param pkg The package of snm service.
	 */
	public static SocialNetworkManager getSocialNetworkManager(Context context, String pkg) {
		// Binds the given package through the retry loop, with no listener.
		return getSocialNetworkManager(context, null, pkg, true);
	}
	
	/**
	 * Detected package and retry-loop binding, with a listener told of the outcome.
	 */
	public static SocialNetworkManager getSocialNetworkManager(Context context, OnServiceBoundListener listener) {
		return getSocialNetworkManager(context, listener, null, true);
	}
	
	/**
	 * To specify how the service is bound.
	 * 
	 * @param context
	 * @param isBindForver true to bind with retries, false to bind once right away.
	 */
	public static SocialNetworkManager getSocialNetworkManager(Context context, boolean isBindForver) {
		// With isBindForver false there is a single immediate attempt and no retries, so failure
		// is reported only when the service is missing or disabled.
		return getSocialNetworkManager(context, null, null, isBindForver);
	}
	
	/**
	 * To specify how the service is bound. And specific a package of snm to bind.
	 * 
	 * @param context
	 * @param pkg The package of snm service.
	 * @param isBindForver true to bind with retries, false to bind once right away.
	 */
	public static SocialNetworkManager getSocialNetworkManager(Context context, String pkg, boolean isBindForver) {
		return getSocialNetworkManager(context, null, pkg, isBindForver);
	}
	
	/**
	 * To specify a package of snm service to bind. And with listener 
	 * 
	 * @param context
	 * @param listener An OnServiceBoundListener, it will be called when service bond success or failed
	 * @param pkg The package of snm service.
	 */
	public static SocialNetworkManager getSocialNetworkManager(Context context, String pkg, OnServiceBoundListener listener) {
		return getSocialNetworkManager(context, listener, pkg, true);
	}
	
	/**
	 * To specify how the service is bound. And with listener.
	 * 
	 * @param context
	 * @param listener An OnServiceBoundListener, it will be called when service bond success or failed
	 * @param isBindForver true to bind with retries, false to bind once right away.
	 */
	public static SocialNetworkManager getSocialNetworkManager(Context context, OnServiceBoundListener listener, boolean isBindForver) {
		return getSocialNetworkManager(context, listener, null, isBindForver);
	}
	
	/**
	 * To specify a package of snm service to bind. And with listener, and how the service is bound.
	 *  
	 * @param context
	 * @param listener An OnServiceBoundListener, it will be called when service bond success or failed
	 * @param pkg The package of snm service.
	 * @param isBindForver true to bind with retries, false to bind once right away.
	 */	
	public static SocialNetworkManager getSocialNetworkManager(Context context, OnServiceBoundListener listener, String pkg, boolean isBindForver) {
		// The first call constructs the singleton; later calls reconfigure it: pkg replaces the
		// bind package or, when null, detection runs again, and a non-null listener is added. A
		// bind is then requested each time, through the retry loop when isBindForver is true or
		// once otherwise. When already bound, bindSocialNetworkService skips the bind and a retry
		// run just sees isBound and stops.
		if(sSocialNetworkManager == null) {			
			sSocialNetworkManager = new SocialNetworkManager(context, pkg, listener, isBindForver);
		} else {
			sSocialNetworkManager.setBindPackage(context, pkg);
			sSocialNetworkManager.registerOnServiceBoundListener(listener);
			// The later-call path stores the application context, as the constructor does.
			sSocialNetworkManager.setContext(context.getApplicationContext());
		}
		if (isBindForver) {
			sSocialNetworkManager.bindServiceByRunnable();
		}
		else {
			sSocialNetworkManager.bindSocialNetworkService(pkg);
		}
		return sSocialNetworkManager;
	}
	
	/**
	 * Deprecated alias of release().
	 */
	@Deprecated
	public void kill() {
		release();
	}
	
	/**
	 * Runs under the instance monitor. When bound it flags the unbind as requested, withdraws the
	 * callback stub from the service and unbinds; any exception there is caught, three types are
	 * logged, and isBound is cleared regardless. Listener lists are released even when not bound.
	 * The singleton, bind handler and bind package survive, so a later getSocialNetworkManager
	 * call can bind the same object again.
	 */
	public synchronized void release() {
		LogUtils.d(TAG, "release()");
		if (isBound) {
			LogUtils.d(TAG, "unbindService");			
			try {
				isUnboundByUser = true;
				// The callback is withdrawn before unbindService, while the binder is still
				// connected.
				if(mISocialNetworkManager != null && mISocialNetworkManagerCallback != null) {
					mISocialNetworkManager.social00000061(mISocialNetworkManagerCallback);
				}
				// unbindService throws IllegalArgumentException for a connection the system does
				// not hold; the catch below absorbs it.
				mContext.unbindService(mServiceConnection); 
			} catch (Exception e) {
				if (e instanceof IllegalArgumentException) {
					LogUtils.e(TAG, "release() catch IllegalArgumentException");
				}
				else if (e instanceof RemoteException) {
					LogUtils.e(TAG, "release() catch RemoteException");
				}
				else if (e instanceof NullPointerException) {
					LogUtils.e(TAG, "release() catch NullPointerException");
				}
			}
			// Cleared after the try so that a failed unbind still leaves the manager unbound and
			// the request methods throwing.
			isBound = false;
		}	
		releaseListeners();
	}
	
	/**
	 * Clears and drops every list, so results for earlier requests find no listeners and the next
	 * registration creates a fresh list.
	 */
	private void releaseListeners() {
		if(mServiceBoundListenerList != null) {
			mServiceBoundListenerList.clear();
			mServiceBoundListenerList = null;
		}
		
		if(mLoginListenerList != null) {
			mLoginListenerList.clear();
			mLoginListenerList = null;
		}
		
		if(mLogoutListenerList != null) {
			mLogoutListenerList.clear();
			mLogoutListenerList = null;
		}
		
		if(mUpdateListenerList != null) {
			mUpdateListenerList.clear();
			mUpdateListenerList = null;
		}
		
		if(mPostListenerList != null) {
			mPostListenerList.clear();
			mPostListenerList = null;
		}
		
		if(mLikeListenerList != null) {
			mLikeListenerList.clear();
			mLikeListenerList = null;
		}
		
		if(mMuteListenerList != null) {
			mMuteListenerList.clear();
			mMuteListenerList = null;
		}
		
		if(mRePlurkListenerList != null) {
			mRePlurkListenerList.clear();
			mRePlurkListenerList = null;
		}
		
		if (mBookmarkJobListener != null) {
			mBookmarkJobListener.clear();
			mBookmarkJobListener = null;
		}
		
		if (mFollowGroupPostListener != null) {
			mFollowGroupPostListener.clear();
			mFollowGroupPostListener = null;
		}
		
		if (mNearPlaceUpdateListenerList != null) {
			mNearPlaceUpdateListenerList.clear();
			mNearPlaceUpdateListenerList = null;
		}
		
		if (mFollowGroupPostListener != null) {
			mFollowGroupPostListener.clear();
			mFollowGroupPostListener = null;
		}
		
		if (mJobsUpdateListenerList != null) {
			mJobsUpdateListenerList.clear();
			mJobsUpdateListenerList = null;
		}
		
		if (mCheckinListenerList != null) {
			mCheckinListenerList.clear();
			mCheckinListenerList = null;
		}
		
		if (mCommentAddListenerList != null) {
			mCommentAddListenerList.clear();
			mCommentAddListenerList = null;
		}
		
		if (mTimeLineUpdateListener != null) {
			mTimeLineUpdateListener.clear();
			mTimeLineUpdateListener = null;
		}
		if (mImageDownloadedObserverList != null) {
			mImageDownloadedObserverList.clear();
			mImageDownloadedObserverList = null;
		}
	}

	/**
	 * Callback stub built around this manager, registered with the service in onServiceConnected
	 * and withdrawn in release(). It is created once per instance and reused across rebinds.
	 */
	ISocialNetworkManagerCallback mISocialNetworkManagerCallback = new SocialNetworkManagerCallback(this);
	
	/**
	 * Connection callbacks for bindService: onServiceConnected gates isBound on the handshake, and
	 * onServiceDisconnected fails a pending login and drives automatic rebinding.
	 */
	private ServiceConnection mServiceConnection = new ServiceConnection() {
		// Called when the bind completes; it wraps the binder, runs the version handshake and only
		// then marks the manager bound.
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			if (DEBUG) LogUtils.d(TAG, "onServiceConnected() by " + bindServicePackage);
			// A null binder is no connection: isBound stays false and the retry runnable keeps
			// counting, so the bind ends in onServiceBoundFailed.
			if (service == null)
				return;
			// Clearing the counter also removes the failed-loop marker that
			// registerOnServiceBoundListener checks.
			bindTryingTime = 0;
			
			// asInterface returns the local object when the service runs in this process and a
			// proxy otherwise.
			mISocialNetworkManager = ISocialNetworkManager.Stub.asInterface(service);
			
			Version versionFromService = null;
			try {
				// Handshake: sends this app's package name and the SDK version and receives the
				// service's version. A RemoteException leaves it null, which the check below
				// treats as incompatible.
				versionFromService = mISocialNetworkManager.social00000062(mContext.getPackageName(), VERSION_OBJECT);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			
			// VersionControlManager decides compatibility from the two version codes. On mismatch
			// the proxy stays stored but isBound stays false, so the request methods keep throwing
			// the not-bound exception.
			if (versionFromService != null
					&& VersionControlManager.isVersionCompatible(VERSION_CODE, versionFromService.mVersionCode)) {
				// Set before the callback registration and notification, so a listener notified
				// below already sees isServiceBound() return true.
				isBound = true;
				try {
					// The callback stub is registered with the remote service here. Without this
					// call, no onSocialCB results reach the listener lists.
					mISocialNetworkManager.social00000060(mISocialNetworkManagerCallback);
				} catch (RemoteException e) {
					e.printStackTrace();
				}
				// Listeners hear of success only after the callback registration attempt, so
				// requests started from onServiceBoundSuccess come after it.
				invokeOnServiceBoundListener(true);
			} else {
				invokeOnServiceBoundListener(false);
			}
			
			// The pending retry run is cancelled after either outcome, so an incompatible service
			// is not retried.
			getBindHandler().removeCallbacks(serviceBindRunnable);
		}

		// Called when the bound service's process goes away. A login in flight is failed first
		// with source -1, account 'ACCOUNT_NULL' and a fixed error code, so login listeners are
		// not left waiting. Unless release() set isUnboundByUser, the proxy is dropped and the
		// retry loop rebinds to the same package; otherwise the flag is reset and nothing is
		// rebound.
		@Override
		public void onServiceDisconnected(ComponentName name) {
			if (isLoginProcessing) {
				onLoginBehavier(-1, "ACCOUNT_NULL", 57603);
			}
			isBound = false;
			if (DEBUG) LogUtils.d(TAG, "SocialServiceManager stub null");
			if(!isUnboundByUser) {
				mISocialNetworkManager = null;
				bindServiceByRunnable();
			} else {
				isUnboundByUser = false;
			}
		}
	};
	
	/**
	 * Accepts a mask only if it is at most 503 and, unless allowFlickr is true and the mask equals
	 * 503, it shares no bit with any idLimit entry. Example: mask 5 with idLimit {4} gives 5 & 4 =
	 * 4, so false; mask 1 with {4} gives 0, so true; mask 600 is false before any bit test. An
	 * empty idLimit accepts every mask up to 503.
	 */
	private boolean checkMaskIsRight(int mask, int[] idLimit, boolean allowFlickr) {
		boolean isCorrect = false;
		if (mask <= 503) {
			
			if (allowFlickr && mask == 503) {
				isCorrect = true;
			} else {
				for (int i = 0; i < idLimit.length; i++) {
					int s = (mask & idLimit[i]);
					if (s > 0) {
						return false;
					}
				}
				isCorrect = true;
			}		
		} else {
			return isCorrect;
		}
		return isCorrect;
	}
	
	/**
	 * Deprecated alias of isServiceBound().
	 */
	@Deprecated
	public boolean getIsServiceBound() {
		
		return isServiceBound();
	}
	
	/**
	 * Reports the handshake-gated flag, not merely whether bindService was called.
	 */
	@Override
	public boolean isServiceBound() {
		
		return isBound;
	}
	
	/**
	 * Static form that answers false instead of creating the singleton when none exists.
	 */
	public static boolean getIsServiceBoundinStatic() {
		if (sSocialNetworkManager!= null) {
			return sSocialNetworkManager.isServiceBound();
		} else {
			return false;
		}
	}

	/**
	 * These overloads fill the missing account id and listener with null; the four-argument form
	 * decides what a null account id means for the source.
	 */
	@Override
	public void login(int source) throws SocialNetworkException {
		login(source, null, null);
	}
	
	@Override
	public void login(int source, OnLoginListener listener) throws SocialNetworkException {
		login(source, null, listener);
	}
	
	@Override
	public void login(int source, String accountId) throws SocialNetworkException {
		login(source, accountId, null);
	}
	
	/**
	 * Requires a binding, checks the source for LOGIN, then settles the account: multi-account
	 * sources need an id that MultiAccountManager accepts, and other sources are sent
	 * 'ACCOUNT_SINGLE' whatever was passed. The listener is registered before the remote call, so
	 * it stays registered even if that call throws or the proxy is null.
	 */
	@Override
	public void login(int source, String accountId, OnLoginListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "LOGIN");
			// A null CheckResult counts as illegal; the thrown exception carries the lower-cased
			// operation name and the result.
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "LOGIN".toLowerCase(), result);
			}
			if (MultiAccountManager.isSourceSupportMultiAccount(source)) {
				// The empty branch is the accepted case; only a rejected name throws, and it does
				// so before any listener is registered.
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				// For a single-account source the caller's id is overwritten here, so a value
				// passed for it has no effect on the request.
				accountId = "ACCOUNT_SINGLE";
			}
			
			try {
				// Registration happens before the proxy check, so the listener is kept even when
				// nothing is sent.
				registerOnLoginListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000001(source, accountId);
					// Raised only after the remote call returns normally, so a call that throws
					// never leaves the flag set; the catch clears it as well.
					isLoginProcessing = true;
				}
			} catch (RemoteException e) {
				isLoginProcessing = false;
				LogUtils.e(TAG, "RemoteException in login()");
				e.printStackTrace();
			}
		}
		else {
			// The unbound branch distinguishes a missing or disabled service from one that is
			// installed but not yet bound; most request methods below end with the same two
			// messages.
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void logout(int source) throws SocialNetworkException {
		logout(source, null, null);
	}
	
	@Override
	public void logout(int source, OnLogoutListener listener) throws SocialNetworkException {
		logout(source, null, listener);
	}
	
	@Override
	public void logout(int source, String accountId) throws SocialNetworkException {
		logout(source, accountId, null);
	}
	
	/**
	 * Same source and account rules as login. Unlike login, no flag tracks a pending logout, so a
	 * disconnect sends nothing to logout listeners.
	 */
	@Override
	public void logout(int source, String accountId, OnLogoutListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "LOGOUT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "LOGOUT".toLowerCase(), result);
			}
			
			if (MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			try {
				registerOnLogoutListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000002(source, accountId);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in logout()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public boolean isLogin(int source) throws SocialNetworkException {
		return isLogin(source, null);
	}
	
	/**
	 * Synchronous: the answer comes back from the remote call, not through a listener. A
	 * RemoteException is logged and false is returned, so false can also mean the query failed.
	 */
	@Override
	public boolean isLogin(int source, String accountId) throws SocialNetworkException {
		boolean result = false;
		if(isBound) {
			CheckResult checkResult = SourceCheckManager.checkSource(source, "ISLOGIN");
			if (checkResult == null || !checkResult.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "ISLOGIN".toLowerCase(), checkResult);
			}
			
			if (MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			try {
				// There is no null check on the interface here: isBound is set only once a
				// non-null binder has passed the version handshake, so the interface is present.
				result = mISocialNetworkManager.social00000003(source, accountId);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in isLogin()");
				e.printStackTrace();
			}
			
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
		return result;
	}
	
	/**
	 * No source check and no account handling; it returns the service's response, or null when the
	 * remote call throws.
	 */
	@Override
	public CurrentLoginResponse currentLogin() throws SocialNetworkException {
		CurrentLoginResponse result = null;
		if (isBound) {
			try {
				result = mISocialNetworkManager.social00000004();
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in currentLogin()");
				e.printStackTrace();
			}
			return result;
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}		
	}	

	@Override
	public void updateMyProfile(int source) throws SocialNetworkException {
		updateMyProfile(source, null, null);
	}
	
	@Override
	public void updateMyProfile(int source, OnUpdateListener listener) throws SocialNetworkException {
		updateMyProfile(source, null, listener);
	}
	
	@Override
	public void updateMyProfile(int source, String accountId) throws SocialNetworkException {
		updateMyProfile(source, accountId, null);
	}
	
	/**
	 * Extends the usual account rules: when MultiAccountManager says the source is not
	 * multi-account and the source has the 0x80 bit, a null accountId throws before the listener
	 * is registered. Example: source 0x80 with a null id throws; source 0x80 with a non-null id
	 * continues with the usual single-account handling.
	 */
	@Override
	public void updateMyProfile(int source, String accountId, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {			
			CheckResult checkResult = SourceCheckManager.checkSource(source, "UPDATE_MYPROFILE");
			
			if (checkResult == null || !checkResult.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_MYPROFILE".toLowerCase(), checkResult);
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			// 0x80 is the Picasa source bit
			else if((source & 0x80) == 0x80 && accountId == null) {
				
				throw new SocialNetworkException("SocialNetworkManager: accountName can not be null with Picasabitmask");
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			try {
				registerOnUpdateListener(listener);				
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000011(source, accountId);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateMyAccount()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * Without a limitation the wall is requested with StreamTimeLimitation(-1L, -1L, -1); a
	 * limitation passed in is forwarded without a null check.
	 */
	@Override
	public void updateMyWall(int source) throws SocialNetworkException {
		updateMyWall(source, new StreamTimeLimitation(-1L, -1L, -1), null);
	}
	
	@Override
	public void updateMyWall(int source, StreamTimeLimitation streamTimeLimitation) throws SocialNetworkException {
		updateMyWall(source, streamTimeLimitation, null);
	}
	
	@Override
	public void updateMyWall(int source, OnUpdateListener listener) throws SocialNetworkException {
		updateMyWall(source, new StreamTimeLimitation(-1L, -1L, -1), listener);
	}
	
	/**
	 * No account id is involved: the source check, listener registration and remote call make up
	 * the whole request.
	 */
	@Override
	public void updateMyWall(int source, StreamTimeLimitation streamTimeLimitation, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_MYWALL");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_MYWALL".toLowerCase(), result);
			}			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000012(source, streamTimeLimitation);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateMyWall()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * Same defaults as updateMyWall: StreamTimeLimitation(-1L, -1L, -1) when the caller gives
	 * none.
	 */
	@Override
	public void updateNewsFeed(int source) throws SocialNetworkException {
		updateNewsFeed(source, new StreamTimeLimitation(-1L, -1L, -1), null);
	}
	
	@Override
	public void updateNewsFeed(int source, StreamTimeLimitation streamTimeLimitation) throws SocialNetworkException {
		updateNewsFeed(source, streamTimeLimitation, null);
	}
	
	@Override
	public void updateNewsFeed(int source, OnUpdateListener listener) throws SocialNetworkException {
		updateNewsFeed(source, new StreamTimeLimitation(-1L, -1L, -1), listener);
	}
	
	/**
	 * Same flow as updateMyWall, checked against UPDATE_NEWSFEED and forwarded to social00000013.
	 */
	@Override
	public void updateNewsFeed(int source, StreamTimeLimitation streamTimeLimitation, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_NEWSFEED");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_NEWSFEED".toLowerCase(), result);
			}			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000013(source, streamTimeLimitation);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateNewsFeed()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Defaults to StreamTimeLimitation(-1L, -1L, -1) as well.
	 */
	@Override
	public void updateMyLikeStream(int source) throws SocialNetworkException {
		updateMyLikeStream(source, new StreamTimeLimitation(-1L, -1L, -1), null);
	}
	
	@Override
	public void updateMyLikeStream(int source, StreamTimeLimitation streamTimeLimitation) throws SocialNetworkException {
		updateMyLikeStream(source, streamTimeLimitation, null);
	}
	
	@Override
	public void updateMyLikeStream(int source, OnUpdateListener listener) throws SocialNetworkException {
		updateMyLikeStream(source, new StreamTimeLimitation(-1L, -1L, -1), listener);
	}
	
	/**
	 * Checked against UPDATE_MYLIKESTREAM and forwarded to social00000010; the listener goes into
	 * the shared update list.
	 */
	@Override
	public void updateMyLikeStream(int source, StreamTimeLimitation streamTimeLimitation, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_MYLIKESTREAM");		
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_MYLIKESTREAM".toLowerCase(), result);
			}			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000010(source, streamTimeLimitation);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateMyLikeStream()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * The friend-wall overloads keep userId second and fill the limitation and listener the same
	 * way as updateMyWall.
	 */
	@Override
	public void updateFriendWall(int source, String userId) throws SocialNetworkException {
		updateFriendWall(source, userId, new StreamTimeLimitation(-1L, -1L, -1), null);
	}
	
	@Override
	public void updateFriendWall(int source, String userId, StreamTimeLimitation streamTimeLimitation) throws SocialNetworkException {
		updateFriendWall(source, userId, streamTimeLimitation, null);
	}
	
	@Override
	public void updateFriendWall(int source, String userId, OnUpdateListener listener) throws SocialNetworkException {
		updateFriendWall(source, userId, new StreamTimeLimitation(-1L, -1L, -1), listener);
	}

	/**
	 * userId is validated after the source, so an illegal source is reported ahead of a null
	 * userId.
	 */
	@Override
	public void updateFriendWall(int source, String userId, StreamTimeLimitation streamTimeLimitation, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_FRIENDWALL");		
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_FRIENDWALL".toLowerCase(), result);
			}
			
			if(userId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
			
			try {
				
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					
					mISocialNetworkManager.social00000008(source, userId, streamTimeLimitation);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateFriendWall()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * The three-argument form registers no listener.
	 */
	@Override
	public void postPicture(int source, String localUri, String message) throws SocialNetworkException {
		postPicture(source, localUri, message, null);
	}
	
	/**
	 * Besides the null checks, the file must exist on this device when the call is made; only the
	 * path string reaches the remote call.
	 */
	@Override
	public void postPicture(int source, String localURI, String message, OnPostListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "POST_PICTURE");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "POST_PICTURE".toLowerCase(), result);
			}
			
			if(localURI == null || message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: localURI or message can not be null");
			}
			
			File f = new File (localURI);			
			if (!f.exists()) {				
				throw new SocialNetworkException("SocialNetworkManager: Picture not found");
			}
			
			try {
				registerOnPostListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000016(source, localURI, message);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in postPicture()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void postLink(int source, String message) throws SocialNetworkException {
		postLink(source, message, null);
	}

	/**
	 * Only a null message is rejected; an empty one is sent.
	 */
	@Override
	public void postLink(int source, String message, OnPostListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "POST_LINK");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "POST_LINK".toLowerCase(), result);
			}
			
			if(message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: message can not be null");
			}

			try {
				registerOnPostListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000015(source, message);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in postLink()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void postMessage(int source, String message) throws SocialNetworkException {
		postMessage(source, message, null);
	}

	/**
	 * Same checks as postLink, forwarded to social00000017.
	 */
	@Override
	public void postMessage(int source, String message, OnPostListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "POST_MESSAGE");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "POST_MESSAGE".toLowerCase(), result);
			}
			
			if(message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: message can not be null");
			}

			try {
				registerOnPostListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000017(source, message);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in postMessage()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * No shorter overload exists, so the listener argument is always passed, though null registers
	 * nothing.
	 */
	@Override
	public void updateNotifications(int source, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_NOTIFICATIONS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_NOTIFICATIONS".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000014(source);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateNotifications()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	@Override
	public void updateFriendList(int source) throws SocialNetworkException {
		updateFriendList(source, null);
	}
	
	/**
	 * Nothing besides the source and listener: no limitation or account id is sent.
	 */
	@Override
	public void updateFriendList(int source, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_FRIENDLIST");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_FRIENDLIST".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000006(source);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateFriendList()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Defaults to StreamTimeLimitation(-1L, -1L, -1), like the wall and feed requests.
	 */
	@Override
	public void updateFriendStream(int source) throws SocialNetworkException {
		updateFriendStream(source, new StreamTimeLimitation(-1L, -1L, -1), null);
	}
	
	@Override
	public void updateFriendStream(int source, StreamTimeLimitation streamTimeLimitation) throws SocialNetworkException {
		updateFriendStream(source, streamTimeLimitation, null);
	}
	
	@Override
	public void updateFriendStream(int source, OnUpdateListener listener) throws SocialNetworkException {
		updateFriendStream(source, new StreamTimeLimitation(-1L, -1L, -1), listener);
	}

	/**
	 * Checked against UPDATE_FRIENDSTREAM and forwarded to social00000007 together with the
	 * limitation.
	 */
	@Override
	public void updateFriendStream(int source, StreamTimeLimitation streamTimeLimitation, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_FRIENDSTREAM");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_FRIENDSTREAM".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000007(source, streamTimeLimitation);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateFriendList()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Without a listener nothing is registered; the like flag is passed unchanged.
	 */
	@Override
	public void postLikeStream(int source, String postId ,boolean like) throws SocialNetworkException {
		postLikeStream(source, postId, like, null);
	}

	/**
	 * postId must be non-null; like is passed unchanged, and the listener joins the like list
	 * shared with comment, photo and media likes.
	 */
	@Override
	public void postLikeStream(int source, String postId, boolean like, OnLikeListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "POST_LIKESTREAM");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "POST_LIKESTREAM".toLowerCase(), result);
			}
			
			if(postId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
			
			try {
				registerOnLikeListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000025(source, postId, like);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in postLikeStream()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	

	/**
	 * Default UserListTimeLimitation(-1, -1) when the caller gives none.
	 */
	@Override
	public void updateLikePostList(int source, String postId, OnUpdateListener listener) throws SocialNetworkException {
		updateLikePostList(source, postId, new UserListTimeLimitation(-1, -1), listener);
	}
	
	/**
	 * The limitation is forwarded without a null check; only postId is required.
	 */
	@Override
	public void updateLikePostList(int source, String postId, UserListTimeLimitation ultl, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_LIKEPOSTLIST");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_LIKEPOSTLIST".toLowerCase(), result);
			}
			
			if(postId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000028(source, postId, ultl);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateLikePostList()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}	

	/**
	 * Same default as the post variant, UserListTimeLimitation(-1, -1).
	 */
	@Override
	public void updateLikePhotoList(int source, String photoId, OnUpdateListener listener) throws SocialNetworkException {
		updateLikePhotoList(source, photoId, new UserListTimeLimitation(-1, -1), listener);
	}
	
	/**
	 * Checked against UPDATE_LIKE_PHOTO_LIST; only photoId is required.
	 */
	@Override
	public void updateLikePhotoList(int source, String photoId, UserListTimeLimitation ultl, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_LIKE_PHOTO_LIST");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_LIKE_PHOTO_LIST".toLowerCase(), result);
			}
			
			if(photoId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: photoId can not be null");
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000029(source, photoId, ultl);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateLikePhotoList()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * The default here is UserListTimeLimitation(100, -1), not the (-1, -1) used for like lists.
	 */
	@Override
	public void updateGroupAndPageList(int source) throws SocialNetworkException {
		updateGroupAndPageList(source, new UserListTimeLimitation(100, -1), null);
	}
	
	@Override
	public void updateGroupAndPageList(int source, UserListTimeLimitation itl) throws SocialNetworkException {
		updateGroupAndPageList(source, itl, null);
	}
	
	@Override
	public void updateGroupAndPageList(int source, OnUpdateListener listener) throws SocialNetworkException {
		updateGroupAndPageList(source, new UserListTimeLimitation(100, -1), listener);
	}
	
	/**
	 * The limitation is forwarded to social00000009 without a null check.
	 */
	@Override
	public void updateGroupAndPageList(int source, UserListTimeLimitation itl, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_GROUP_AND_PAGE_LIST");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_GROUP_AND_PAGE_LIST".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000009(source, itl);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateGroupAndPageList()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * No caller-supplied limitation: each call builds its own UserListTimeLimitation(100, 0).
	 */
	@Override
	public void updateFollowingAndFollowerList(int source, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_FOLLOWING_AND_FOLLOWER_LIST");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_FOLLOWING_AND_FOLLOWER_LIST".toLowerCase(), result);
			}
			
			try {
				UserListTimeLimitation itl = new UserListTimeLimitation(100, 0);
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000005(source, itl);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateFollowingAndFollowerList()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * (source, userId, listener) and (source, accountId, userId) both start with strings, so a
	 * call with two strings always means the account id first and the userId second.
	 */
	@Override
	public void updateUserAlbums(int source, String userId) throws SocialNetworkException {
		updateUserAlbums(source, null, userId, null);
	}
	
	@Override
	public void updateUserAlbums(int source, String userId, OnUpdateListener listener) throws SocialNetworkException {
		updateUserAlbums(source, null, userId, listener);
	}
	
	@Override
	public void updateUserAlbums(int source, String accountId, String userId) throws SocialNetworkException {
		updateUserAlbums(source, accountId, userId, null);
	}
	
	/**
	 * Account validation runs before the userId check, so a rejected account name is reported even
	 * when userId is also null.
	 */
	@Override
	public void updateUserAlbums(int source, String accountId, String userId, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_USERALBUMS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_USERALBUMS".toLowerCase(), result);
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			if(userId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000033(source, accountId, userId);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateUserAlbums()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Same overload shape as updateUserAlbums: with two strings the first is the account id.
	 */
	@Override
	public void updateAlbum(int source, String albumId) throws SocialNetworkException {
		updateAlbum(source, null, albumId, null);
	}
	
	@Override
	public void updateAlbum(int source, String albumId, OnUpdateListener listener) throws SocialNetworkException {
		updateAlbum(source, null, albumId, listener);
	}
	
	@Override
	public void updateAlbum(int source, String accountId, String albumId) throws SocialNetworkException {
		updateAlbum(source, accountId, albumId, null);
	}
	
	/**
	 * The account is settled before albumId is checked; the request goes to social00000034.
	 */
	@Override
	public void updateAlbum(int source, String accountId, String albumId, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_ALBUM");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_ALBUM".toLowerCase(), result);
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			if(albumId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: albumId can not be null");
			}
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000034(source, accountId, albumId);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateAlbum()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Overloads without a limitation use PhotoTimeLimitation(100, -1), and those without an
	 * account pass null, which single-account sources turn into 'ACCOUNT_SINGLE'. With two strings
	 * and no listener the first string is the account id.
	 */
	@Override
	public void updatePhotos(int source, String albumId) throws SocialNetworkException {
		updatePhotos(source, albumId, new PhotoTimeLimitation(100, -1), null);
	}
	
	@Override
	public void updatePhotos(int source, String albumId, PhotoTimeLimitation ptl) throws SocialNetworkException {
		updatePhotos(source, albumId, ptl, null);
	}
	
	@Override
	public void updatePhotos(int source, String albumId, OnUpdateListener listener) throws SocialNetworkException {
		updatePhotos(source, albumId, new PhotoTimeLimitation(100, -1), listener);
	}
	
	/**
	 * Routes the account-less form through the five-argument method with a null account.
	 */
	@Override
	public void updatePhotos(int source, String albumId, PhotoTimeLimitation ptl, OnUpdateListener listener) throws SocialNetworkException {
		updatePhotos(source, null, albumId, ptl, listener);
	}
	
	@Override
	public void updatePhotos(int source, String accountId, String albumId) throws SocialNetworkException {
		updatePhotos(source, accountId, albumId, new PhotoTimeLimitation(100, -1), null);
	}
	
	@Override
	public void updatePhotos(int source, String accountId, String albumId, PhotoTimeLimitation ptl) throws SocialNetworkException {
		updatePhotos(source, accountId, albumId, ptl, null);
	}
	
	@Override
	public void updatePhotos(int source, String accountId, String albumId, OnUpdateListener listener) throws SocialNetworkException {
		updatePhotos(source, accountId, albumId, new PhotoTimeLimitation(100, -1), listener);
	}
	
	/**
	 * Account first, then albumId; the limitation is forwarded without a null check.
	 */
	@Override
	public void updatePhotos(int source, String accountId, String albumId, PhotoTimeLimitation ptl, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_PHOTOS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_PHOTOS".toLowerCase(), result);
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			if(albumId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: albumId can not be null");
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000035(source, accountId, albumId, ptl);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updatePhotos()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * The short form passes -1 for both integer arguments.
	 */
	@Override
	public void nearPlaces(int source, String keyword, double x, double y, OnNearPlaceUpdateListener listener) throws SocialNetworkException {
		nearPlaces(source, keyword, x, y, -1, -1, listener);
	}

	/**
	 * keyword must be non-null; the coordinates and the two integers are forwarded without range
	 * checks.
	 */
	@Override
	public void nearPlaces(int source, String keyword, double x, double y, int x2, int y2, OnNearPlaceUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "NEARPLACES");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "NEARPLACES".toLowerCase(), result);
			}
			
			if(keyword == null) {				
				throw new SocialNetworkException("SocialNetworkManager: keyword can not be null");
			}

			try {
				registerOnNearPlaceListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000027(source, keyword, x, y, x2, y2);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in nearPlaces()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	@Override
	public void checkin(int source, String message, String uri, String[] userIds) throws SocialNetworkException {
		checkin(source, message, uri, userIds, null);
	}
	
	/**
	 * message, uri and userIds must all be non-null; an empty userIds array still passes.
	 */
	@Override
	public void checkin(int source, String message, String uri, String[] userIds, OnCheckinListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "CHECKIN");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "CHECKIN".toLowerCase(), result);
			}
			
			if(message == null || uri == null || userIds == null) {				
				throw new SocialNetworkException("SocialNetworkManager: message or locationId or userIds can not be null");
			}

			try {
				registerOnCheckinListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000021(source, message, uri, userIds);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in checkin()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Defaults to CommentTimeLimitation(-1, -1).
	 */
	@Override
	public void updateStreamComments(int source, String postId, OnUpdateListener listener) throws SocialNetworkException {
		updateStreamComments(source, postId, new CommentTimeLimitation(-1, -1), listener);
	}
	
	/**
	 * Unlike updatePhotoComments, a null limitation is rejected here together with a null postId.
	 */
	@Override
	public void updateStreamComments(int source, String postId, CommentTimeLimitation ctl, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_STREAM_COMMENTS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_STREAM_COMMENTS".toLowerCase(), result);
			}
			
			if(postId == null || ctl == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId and limitation can not be null");
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000030(source, postId, ctl);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateStreamComments()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * Account-less overloads pass null as the account, and those without a limitation use
	 * CommentTimeLimitation(-1, -1).
	 */
	@Override
	public void updatePhotoComments(int source, String photoId, OnUpdateListener listener) throws SocialNetworkException {
		updatePhotoComments(source, null, photoId, new CommentTimeLimitation(-1, -1), listener);
	}
	
	@Override
	public void updatePhotoComments(int source, String photoId, CommentTimeLimitation ctl, OnUpdateListener listener) throws SocialNetworkException {
		updatePhotoComments(source, null, photoId, ctl, listener);
	}
	
	@Override
	public void updatePhotoComments(int source, String accountId, String photoId, OnUpdateListener listener) throws SocialNetworkException {
		updatePhotoComments(source, accountId, photoId, new CommentTimeLimitation(-1, -1), listener);
	}
	
	/**
	 * photoId is checked before the account, the reverse of the album and photo download methods;
	 * the limitation is not null-checked.
	 */
	@Override
	public void updatePhotoComments(int source, String accountId, String photoId, CommentTimeLimitation ctl, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_PHOTO_COMMENTS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_PHOTO_COMMENTS".toLowerCase(), result);
			}
			
			if(photoId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: photoId can not be null");
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000031(source, accountId, photoId, ctl);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updatePhotoComments()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * postId and message must be non-null; the listener joins the comment list.
	 */
	@Override
	public void addStreamComment(int source, String postId, String message, OnCommentAddListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "ADD_STREAM_COMMENT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "ADD_STREAM_COMMENT".toLowerCase(), result);
			}
			
			if(postId == null || message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId or message can not be null");
			}
			
			try {
				registerOnCommentAddListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000018(source, postId, message);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in addStreamComment()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}	

	/**
	 * The listener goes into the single mOnCommentReplyAddListener slot: each non-null listener
	 * replaces the previous one, and a null one keeps it. The remote call has no proxy null check
	 * and relies on isBound, as isLogin does.
	 */
	@Override
	public void addCommentReply(int source, String commentId, String message, OnCommentReplyAddListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "ADD_COMMENT_REPLY");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "ADD_COMMENT_REPLY".toLowerCase(), result);
			}
			
			if(commentId == null || message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: commandId or message can not be null");
			}
			
			try {
				if (listener != null) {
					mOnCommentReplyAddListener = listener;
				}
				// The reply listener is already stored when this call is made, so it stays stored
				// even if the call throws.
				mISocialNetworkManager.social00000019(source, commentId, message);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in addCommentReply()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Passes a null account id, which single-account sources replace with 'ACCOUNT_SINGLE'.
	 */
	@Override
	public void addPhotoComment(int source, String photoId, String message, OnCommentAddListener listener) throws SocialNetworkException {
		addPhotoComment(source, null, photoId, message, listener);
	}
	
	/**
	 * The account is settled before photoId and message are checked.
	 */
	@Override
	public void addPhotoComment(int source, String accountId, String photoId, String message, OnCommentAddListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "ADD_PHOTO_COMMENT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "ADD_PHOTO_COMMENT".toLowerCase(), result);
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			if(photoId == null || message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: photoId or message can not be null");
			}
			
			try {
				registerOnCommentAddListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000020(source, accountId, photoId, message);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in addPhotoComment()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * commentId must be non-null; like is passed unchanged.
	 */
	@Override
	public void likeComment(int source, String commentId, boolean like, OnLikeListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "LIKE_COMMENT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "LIKE_COMMENT".toLowerCase(), result);
			}
			
			if(commentId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: commentId can not be null");
			}
			
			try {
				registerOnLikeListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000022(source, commentId, like);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in likeComment()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}	

	/**
	 * Deprecated but complete: same checks and like list as likeComment, forwarded to
	 * social00000023.
	 */
	@Deprecated
	@Override
	public void likePhoto(int source, String photoId, boolean like, OnLikeListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "LIKE_PHOTO");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "LIKE_PHOTO".toLowerCase(), result);
			}
			
			if(photoId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: photoId can not be null");
			}
			
			try {
				registerOnLikeListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000023(source, photoId, like);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in likePhoto()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * type is checked locally before any listener is registered, so a wrong type throws without
	 * side effects.
	 */
	@Override
	public void likeMedia(int source, String id, int type, boolean like, OnLikeListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "LIKE_MEDIA");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "LIKE_MEDIA".toLowerCase(), result);
			}
			
			if(id == null) {				
				throw new SocialNetworkException("SocialNetworkManager: id can not be null");
			}
			
			// only the id types 6 and 12 can be liked
			if (!(type == 6 || type == 12)) {
				throw new SocialNetworkException("SocialNetworkManager: Wrong id type.");
			}
			
			try {
				registerOnLikeListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000024(source, id, type, like);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in likeMedia()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Without a listener nothing is registered.
	 */
	@Override
	public void updateEvent(int source) throws SocialNetworkException {
		updateEvent(source, null);
	}
	
	/**
	 * Source check and remote call only; no other argument is validated.
	 */
	@Override
	public void updateEvent(int source, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_EVENT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_EVENT".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000037(source);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateEvent()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void updateFunfact(int source) throws SocialNetworkException {
		updateFunfact(source, null);
	}
	
	/**
	 * Same shape as updateEvent, checked against UPDATE_FUNFACT.
	 */
	@Override
	public void updateFunfact(int source, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_FUNFACT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_FUNFACT".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000038(source);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateFunfact()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * No listener parameter, so nothing is registered; on is passed unchanged and only postId is
	 * validated.
	 */
	@Override
	public void reTweet(int source, String postId, boolean on) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "RETWEET");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "RETWEET".toLowerCase(), result);
			}
			
			if(postId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
			
			try {
				mISocialNetworkManager.social00000039(source, postId, on);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in reTweet()");
				e.printStackTrace();
			}
		} else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * on is passed unchanged; the listener joins the mute list.
	 */
	@Override
	public void mutePlurk(int source, String postId, boolean on, OnMuteListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "MUTEPLURK");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "MUTEPLURK".toLowerCase(), result);
			}
			
			if(postId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
			
			try {
				registerOnMuteListenerList(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000040(source, postId, on);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in mutePlurk()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * content has no null check, unlike postId, so null content is forwarded as is.
	 */
	@Override
	public void repostPost(int source, String postId, String content) throws SocialNetworkException {
		if(isBound) {
			CheckResult result =SourceCheckManager.checkSource(source, "REPOST_POST");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "REPOST_POST".toLowerCase(), result);
			}
			
			if(postId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
		
			try {
				mISocialNetworkManager.social00000041(source, postId, content);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in repostPost()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Only notificationId is validated besides the source.
	 */
	@Override
	public void markNotification(int source, String notificationId, OnMarkNotificationListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "MARK_NOTIFICATION");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "MARK_NOTIFICATION".toLowerCase(), result);
			}
			
			if(notificationId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: notificationId can not be null");
			}
		
			try {
				mISocialNetworkManager.social00000026(source, notificationId);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in markNotification()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * postId must be non-null; on is passed unchanged and the listener joins the rePlurk list.
	 */
	@Override
	public void rePlurk(int source, String postId, boolean on, OnRePlurkListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "REPLURK");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "REPLURK".toLowerCase(), result);
			}
			
			if(postId == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
			
			try {
				registerOnRePlurkListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000042(source, postId, on);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in rePlurk()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void postVideo(int source, String title, String message, String dataPath) throws SocialNetworkException {
		postVideo(source, title, message, dataPath, null);
	}
	
	/**
	 * dataPath must name an existing file at call time; title and message are only null-checked,
	 * so empty strings pass.
	 */
	@Override
	public void postVideo(int source, String title, String message, String dataPath, OnPostListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "POST_VIDEO");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "POST_VIDEO".toLowerCase(), result);
			}
			
			if(title == null || message == null || dataPath == null) {				
				throw new SocialNetworkException("SocialNetworkManager: title ,message and dataPath can not be null");
			}
			
			File f = new File (dataPath);			
			if (!f.exists()) {				
				throw new SocialNetworkException("SocialNetworkManager: Picture not found");
			}
			
			try {
				registerOnPostListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000043(source, title, message, dataPath);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in postPicture()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void createAlbum(int source, String title, String message) throws SocialNetworkException {
		createAlbum(source, title, message, null);
	}
	
	/**
	 * Stricter than the other post methods: title and message must be non-empty. Example: title ""
	 * throws, while title " " passes because its length is 1.
	 */
	@Override
	public void createAlbum(int source, String title, String message, OnPostListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "CREATE_ALBUM");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "CREATE_ALBUM".toLowerCase(), result);
			}
			
			if(title == null || title.length() <= 0 || message == null || message.length() <= 0) {				
				throw new SocialNetworkException("SocialNetworkManager: albumName and message can not be null");
			}
			
			try {
				registerOnPostListener(listener);
				mISocialNetworkManager.social00000044(source, title, message);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in markNotification()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}	
	}
	/**
	 * Checks isBound itself before delegating; the two-argument form repeats that check.
	 */
	@Override
	public void updateGroupOfMyFriends(int source) throws SocialNetworkException {
		if(isBound) {
			updateGroupOfMyFriends(source, null);
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}	
	}
	
	/**
	 * Source check, listener registration and remote call only.
	 */
	@Override
	public void updateGroupOfMyFriends(int source, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_GROUP_OF_MYFRIENDS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_GROUP_OF_MYFRIENDS".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				mISocialNetworkManager.social00000045(source);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateGroupOfMyFriends()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * Checks isBound before delegating, like updateGroupOfMyFriends(int).
	 */
	@Override
	public void updateUserNewestPhotos(int source, String[] ids) throws SocialNetworkException {
		if(isBound) {
			updateUserNewestPhotos(source, ids, null);
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}	
	}
	
	/**
	 * ids must hold at least one element; null entries inside the array are not filtered.
	 */
	@Override
	public void updateUserNewestPhotos(int source, String[] ids, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_USER_NEWEST_PHOTOS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_USER_NEWEST_PHOTOS".toLowerCase(), result);
			}
			
			if(ids == null || ids.length <= 0) {				
				throw new SocialNetworkException("SocialNetworkManager: albumName and message can not be null");
			}
			
			try {
				registerOnUpdateListener(listener);
				mISocialNetworkManager.social00000046(source, ids);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateUserNewestPhotos()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * Same pre-check and delegation as the other single-argument update forms.
	 */
	@Override
	public void updateRecentPhotos(int source) throws SocialNetworkException {
		if(isBound) {
			updateRecentPhotos(source, null);
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void updateRecentPhotos(int source, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_RECENT_PHOTOS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_RECENT_PHOTOS".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				mISocialNetworkManager.social00000047(source);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateRecentPhotos()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Without a listener nothing is registered.
	 */
	@Override
	public void reShare(int source, String postId, String message, VisibilityFlag flag) throws SocialNetworkException {
		reShare(source, postId, message, flag, null);
	}
	
	/**
	 * postId, message and flag must be non-null.
	 */
	@Override
	public void reShare(int source, String postId, String message, VisibilityFlag flag, OnPostListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "RESHARE");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "RESHARE".toLowerCase(), result);
			}
			
			if(postId == null || message == null || flag == null) {				
				throw new SocialNetworkException("SocialNetworkManager: shareId, message and VisibilityFlag can not be null");
			}
			
			try {
				registerOnPostListener(listener);
				// The flag is sent by its enum constant name, so renaming a VisibilityFlag
				// constant changes what the service receives.
				mISocialNetworkManager.social00000048(source, postId, message, flag.name());
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in reShare()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Takes an OnJobsUpdateListener rather than an OnUpdateListener; its list is shared with
	 * updateJobBookmarks.
	 */
	@Override
	public void updateJobs(int source, OnJobsUpdateListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_JOBS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_JOBS".toLowerCase(), result);
			}
			
			try {
				registerOnJobsUpdateListener(listener);
				mISocialNetworkManager.social00000049(source);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateJobs()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Same shape as updateJobs, checked against UPDATE_JOB_BOOKMARKS.
	 */
	@Override
	public void updateJobBookmarks(int source, OnJobsUpdateListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_JOB_BOOKMARKS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_JOB_BOOKMARKS".toLowerCase(), result);
			}
			
			try {
				registerOnJobsUpdateListener(listener);
				mISocialNetworkManager.social00000050(source);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateJobBookmarks()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void bookmarkJob(int source, String jobId, boolean action) throws SocialNetworkException {
		bookmarkJob(source, jobId, action, null);
	}
	
	/**
	 * jobId must be non-null; action is passed unchanged.
	 */
	@Override
	public void bookmarkJob(int source, String jobId, boolean action, OnBookmarkJobListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "BOOKMARK_JOB");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "BOOKMARK_JOB".toLowerCase(), result);
			}
			
			if (jobId == null) {
				throw new SocialNetworkException("SocialNetworkManager: jobId can not be null");
			}
			
			try {
				registerOnBookmarkJobListener(listener);
				mISocialNetworkManager.social00000051(source, jobId, action);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in bookmarkJob()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void followPostOfGroup(int source, String postId, boolean action) throws SocialNetworkException {
		followPostOfGroup(source, postId, action, null);
	}
	
	/**
	 * postId must be non-null; action is passed unchanged.
	 */
	@Override
	public void followPostOfGroup(int source, String postId, boolean action, OnFollowGroupPostListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "FOLLOW_POST_OF_GROUP");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "FOLLOW_POST_OF_GROUP".toLowerCase(), result);
			}
			
			if (postId == null) {
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
			
			try {
				registerOnFollowGroupPostListener(listener);
				mISocialNetworkManager.social00000052(source, postId, action);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in followPostOfGroup()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	@Override
	public void flagPostOfGroup(int source, String postId, PostCategoryFlag category) throws SocialNetworkException {
		flagPostOfGroup(source, postId, category, null);
	}
	
	/**
	 * postId and category must be non-null; the listener joins the post list.
	 */
	@Override
	public void flagPostOfGroup(int source, String postId, PostCategoryFlag category, OnPostListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "FLAG_POST_OF_GROUP");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "FLAG_POST_OF_GROUP".toLowerCase(), result);
			}
			
			if (postId == null || category == null) {
				throw new SocialNetworkException("SocialNetworkManager: postId and PostCategoryFlag can not be null");
			}
			
			try {
				registerOnPostListener(listener);
				// Like VisibilityFlag in reShare, the category travels as its constant name, so
				// renaming a constant changes what is sent.
				mISocialNetworkManager.social00000053(source, postId, category.name());
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in flagPostOfGroup()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * The open*Activity methods share social00000054 and differ only in the fixed third argument:
	 * 7 here, 10 for events, 1 for albums, 8 for profiles. No listener is involved.
	 */
	@Override
	public void openPostActivity(int source, String postId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "OPEN_POST_ACTIVITY");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "OPEN_POST_ACTIVITY".toLowerCase(), result);
			}
			
			if (postId == null) {
				throw new SocialNetworkException("SocialNetworkManager: postId can not be null");
			}
			
			try {
				mISocialNetworkManager.social00000054(source, postId, 7);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in openPostActivity()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Event variant; its fixed third argument is 10.
	 */
	@Override
	public void openEventActivity(int source, String eventId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "OPEN_EVENT_ACTIVITY");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "OPEN_EVENT_ACTIVITY".toLowerCase(), result);
			}
			
			if (eventId == null) {
				throw new SocialNetworkException("SocialNetworkManager: eventId can not be null");
			}
			
			try {
				mISocialNetworkManager.social00000054(source, eventId, 10);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in openEventActivity()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Album variant; its fixed third argument is 1.
	 */
	@Override
	public void openAlbumActivity(int source, String albumId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "OPEN_ALBUM_ACTIVITY");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "OPEN_ALBUM_ACTIVITY".toLowerCase(), result);
			}
			
			if (albumId == null) {
				throw new SocialNetworkException("SocialNetworkManager: albumId can not be null");
			}
			
			try {
				mISocialNetworkManager.social00000054(source, albumId, 1);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in openAlbumActivity()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Profile variant; its fixed third argument is 8.
	 */
	@Override
	public void openProfileActivity(int source, String userId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "OPEN_PROFILE_ACTIVITY");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "OPEN_PROFILE_ACTIVITY".toLowerCase(), result);
			}
			
			if (userId == null) {
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
			
			try {
				mISocialNetworkManager.social00000054(source, userId, 8);
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in openProfileActivity()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Without a listener nothing is registered.
	 */
	@Override
	public void updatePhotoTags(int source, String photoId) throws SocialNetworkException {
		updatePhotoTags(source, photoId, null);
	}
	
	/**
	 * photoId must be non-null; no account id is involved.
	 */
	@Override
	public void updatePhotoTags(int source, String photoId, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_PHOTO_TAGS");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_PHOTO_TAGS".toLowerCase(), result);
			}
			
			if (photoId == null) {
				throw new SocialNetworkException("SocialNetworkManager: photoId can not be null");
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000032(source, photoId);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updatePhotoTags()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * albumId and message must be non-null; the listener joins the comment list.
	 */
	@Override
	public void addAlbumComment(int source, String albumId, String message, OnCommentAddListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "ADD_ALBUM_COMMENT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "ADD_ALBUM_COMMENT".toLowerCase(), result);
			}
			
			if(albumId == null || message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: albumId or message can not be null");
			}
			
			try {
				registerOnCommentAddListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000055(source, albumId, message);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in addAlbumComment()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Without a listener nothing is registered.
	 */
	@Override
	public void sharePost(int source, String postId, String message) throws SocialNetworkException {
		sharePost(source, postId, message, null);
	}
	
	/**
	 * postId and message must be non-null.
	 */
	@Override
	public void sharePost(int source, String postId, String message, OnPostListener listener) throws SocialNetworkException {
		if(isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "SHAREPOST");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "SHAREPOST".toLowerCase(), result);
			}
			
			if(postId == null || message == null) {				
				throw new SocialNetworkException("SocialNetworkManager: postId or message can not be null");
			}
			
			try {
				registerOnPostListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000056(source, postId, message);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in sharePost()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * The download and removeDownload methods all go through social00000036 and differ in
	 * ADD_TO_STACK versus REMOVE_FROM_STACK and the object-type code; the last argument is
	 * STRING_NONE unless a photo needs its album id. The account is settled before the id check,
	 * and no listener is registered.
	 */
	@Override
	public void downloadUserObject(int source, String userId, String accountId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_USER_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_USER_OBJECT".toLowerCase(), result);
			}
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			if (userId == null) {
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
			
			try {
				if(mISocialNetworkManager != null) {
					// object type 8: user
					mISocialNetworkManager.social00000036(source, ADD_TO_STACK, userId, accountId, 8, STRING_NONE);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadUserObject()");
				e.printStackTrace();
			} catch (NullPointerException npe) {
				npe.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * The legality check uses the same DOWNLOAD_USER_OBJECT key as downloading, so adding and
	 * removing are allowed for the same sources.
	 */
	@Override
	public void removeDownloadUserObject(int source, String userId, String accountId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_USER_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_USER_OBJECT".toLowerCase(), result);
			}
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			if (userId == null) {
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
			
			try {
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000036(source, REMOVE_FROM_STACK, userId, accountId, 8, STRING_NONE);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadUserObject()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Album counterpart of downloadUserObject, with the same account-then-id order.
	 */
	@Override
	public void downloadAlbumObject(int source, String albumId, String accountId) throws SocialNetworkException  {			
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_ALBUM_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_ALBUM_OBJECT".toLowerCase(), result);
			}
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			if (albumId == null) {
				throw new SocialNetworkException("SocialNetworkManager: albumId can not be null");
			}
			
			try {
				if(mISocialNetworkManager != null) {
					// object type 1: album
					mISocialNetworkManager.social00000036(source, ADD_TO_STACK, albumId, accountId, 1, STRING_NONE);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadAlbumObject()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Uses the DOWNLOAD_ALBUM_OBJECT key as well, so removal follows the same source rule as
	 * downloading.
	 */
	@Override
	public void removeDownloadAlbumObject(int source, String albumId, String accountId) throws SocialNetworkException  {			
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_ALBUM_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_ALBUM_OBJECT".toLowerCase(), result);
			}
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			if (albumId == null) {
				throw new SocialNetworkException("SocialNetworkManager: albumId can not be null");
			}
			
			try {
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000036(source, REMOVE_FROM_STACK, albumId, accountId, 1, STRING_NONE);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadAlbumObject()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Passes a null album id, which works for any source except 2, where it throws.
	 */
	@Deprecated
	public void downloadPhotoObject(int source, String photoId, String accountId) throws SocialNetworkException {
		downloadPhotoObject(source, photoId, accountId, null);
	}
	
	/**
	 * Same null album id rule as the deprecated download form.
	 */
	@Deprecated
	public void removeDownloadPhotoObject(int source, String photoId, String accountId) throws SocialNetworkException {
		removeDownloadPhotoObject(source, photoId, accountId, null);
	}
	
	/**
	 * For source 2, albumId is required and sent; for any other source albumId is ignored and
	 * STRING_NONE is sent. Example: source 2 with 'a1' sends 'a1'; source 1 with 'a1' sends
	 * STRING_NONE.
	 */
	@Override
	public void downloadPhotoObject(int source, String photoId, String accountId, String albumId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_PHOTO_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_PHOTO_OBJECT".toLowerCase(), result);
			}
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			
			String tempAlbumId = null;
			// source 2 is Flickr, which needs the album id
			if (source == 2) {
				if (albumId != null) {
					tempAlbumId = albumId;
				}
				else {
					throw new SocialNetworkException("SocialNetworkManager: albumId can not be null when source is Flickr");
				}
			}
			else {
				// A new String with the same text as STRING_NONE, so the service receives the same
				// characters.
				tempAlbumId = new String(STRING_NONE);
			}
			// Checked after the album rule, so for source 2 a missing albumId is reported before a
			// missing photoId.
			if (photoId == null) {
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
					
			try {
				if(mISocialNetworkManager != null) {
					// object type 6: photo
					mISocialNetworkManager.social00000036(source, ADD_TO_STACK, photoId, accountId, 6, tempAlbumId);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadPhotoObject()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Same album and ordering rules as downloadPhotoObject, sent with REMOVE_FROM_STACK.
	 */
	@Override
	public void removeDownloadPhotoObject(int source, String photoId, String accountId, String albumId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_PHOTO_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_PHOTO_OBJECT".toLowerCase(), result);
			}
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			
			
			String tempAlbumId = null;
			if (source == 2) {
				if (albumId != null) {
					tempAlbumId = albumId;
				}
				else {
					throw new SocialNetworkException("SocialNetworkManager: albumId can not be null when source is Flickr");
				}
			}
			else {
				tempAlbumId = new String(STRING_NONE);
			}
			if (photoId == null) {
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
					
			try {
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000036(source, REMOVE_FROM_STACK, photoId, accountId, 6, tempAlbumId);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadPhotoObject()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}	
	
	/**
	 * Stream item counterpart of the other download methods.
	 */
	@Override
	public void downloadStreamItemObject(int source, String streamItemId, String accountId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_STREAMITEM_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_STREAMITEM_OBJECT".toLowerCase(), result);
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			if (streamItemId == null) {
				throw new SocialNetworkException("SocialNetworkManager: streamItemId can not be null");
			}
			
			try {
				if(mISocialNetworkManager != null) {
					// object type 7: stream item
					mISocialNetworkManager.social00000036(source, ADD_TO_STACK, streamItemId, accountId, 7, STRING_NONE);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadStreamItemObject()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Uses the same DOWNLOAD_STREAMITEM_OBJECT key as downloading.
	 */
	@Override
	public void removeDownloadStreamItemObject(int source, String streamItemId, String accountId) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "DOWNLOAD_STREAMITEM_OBJECT");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "DOWNLOAD_STREAMITEM_OBJECT".toLowerCase(), result);
			}
			
			if(MultiAccountManager.isSourceSupportMultiAccount(source)) {
				if (MultiAccountManager.checkAccountNameAvaiable(mContext, source, accountId)) {					
				}
				else {
					throw new SocialNetworkException("unaviable account name " + accountId);
				}
			}
			else {
				accountId = "ACCOUNT_SINGLE";
			}
			if (streamItemId == null) {
				throw new SocialNetworkException("SocialNetworkManager: streamItemId can not be null");
			}
			
			try {
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000036(source, REMOVE_FROM_STACK, streamItemId, accountId, 7, STRING_NONE);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in downloadStreamItemObject()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}

	/**
	 * Sends the literal "ME" in place of a user id through social00000057, the same call
	 * updateFriendsPrivateTimeline makes with a friend's id, so a friend id equal to "ME" is sent
	 * identically.
	 */
	@Override
	public void updateMyPrivateTimeline(int source, OnTimeLineUpdateListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_MY_PRIVATE_TIMELINE");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_MY_PRIVATE_TIMELINE".toLowerCase(), result);
			}
			
			try {
				registerOnTimeLineUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000057(source, "ME");
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateMyPrivateTimeline()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}		
	}
	
	/**
	 * id must be non-null; the listener joins the timeline list.
	 */
	@Override
	public void updateFriendsPrivateTimeline(int source, String id, OnTimeLineUpdateListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_FRIENDS_PRIVATE_TIMELINE");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_FRIENDS_PRIVATE_TIMELINE".toLowerCase(), result);
			}
			
			if (id == null) {
				throw new SocialNetworkException("SocialNetworkManager: userId can not be null");
			}
			
			try {
				registerOnTimeLineUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000057(source, id);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateFriendsPrivateTimeline()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}		
	}
	
	/**
	 * Without a listener nothing is registered.
	 */
	@Override
	public void updateAllFriendsCheckinInfo(int source) throws SocialNetworkException {
		updateAllFriendsCheckinInfo(source, null);
	}
	
	/**
	 * Source check, listener registration and remote call only.
	 */
	@Override
	public void updateAllFriendsCheckinInfo(int source, OnUpdateListener listener) throws SocialNetworkException {
		if (isBound) {
			CheckResult result = SourceCheckManager.checkSource(source, "UPDATE_ALL_FRIENDS_CHECKIN_INFO");
			if (result == null || !result.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_ALL_FRIENDS_CHECKIN_INFO".toLowerCase(), result);
			}
			
			try {
				registerOnUpdateListener(listener);
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000058(source);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateFriendsCheckinInfo()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}	
	}

	/**
	 * Without a listener nothing is registered.
	 */
	@Override
	public void updateUserProfiles(int source, List<String> userIds) throws SocialNetworkException {
		updateUserProfiles(source, userIds, null);
	}
	
	@Override
	public void updateUserProfiles(int source, List<String> userIds, OnUpdateListener listener) throws SocialNetworkException {
		if(isBound) {			
			CheckResult checkResult = SourceCheckManager.checkSource(source, "UPDATE_USER_PROFILES");
			
			if (checkResult == null || !checkResult.getIsLegal()) {
				throw new SocialNetworkSourceException(TAG, source, "UPDATE_USER_PROFILES".toLowerCase(), checkResult);
			}
			
			// Rejects null and empty lists; null entries inside the list are not filtered.
			if (userIds == null || userIds.isEmpty()) {
				throw new SocialNetworkException("SocialNetworkManager: userIds can not be null or userIds is empry");
			}
						
			try {
				registerOnUpdateListener(listener);				
				if(mISocialNetworkManager != null) {
					mISocialNetworkManager.social00000059(source, userIds);
				}
			} catch (RemoteException e) {
				LogUtils.e(TAG, "RemoteException in updateMyAccount()");
				e.printStackTrace();
			}
		}
		else {
			if (!isSocialNetworkServiceExist(mContext)) {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not installed! or is Disable");
			}
			else {
				throw new SocialNetworkException("SocialNetworkManager: SocialNetworkService is not bound!");
			}
		}
	}
	
	/**
	 * Use this static to know if a source is support or not.
	 * 
	 * @see SocialNetworkSource
	 * @param source
	 */
	public static boolean isSourceSupport(int source) {
		// Static and independent of binding, so it works before or without a service connection.
		return SocialNetworkSource.isSourceSupport(source);
	}
	
	/**
	 * Reads from SocialNetworkSource like isSourceSupport, and is also usable before binding.
	 */
	public static int[] getSupportSourceList() {
		return SocialNetworkSource.getSupportSource();
	}
	
	/**
	 * Not a formal API; always throws.
	 */
	@Override
	public void cleanData(int source, String identifier) throws SocialNetworkException {
		
		throw new SocialNetworkException("SocialNetworkManager: cleanDate is not a formal api, don't use this.");
	}
}
