/*
 * Receives result callbacks from the remote social network service through the Binder stub and
 * passes each one to the listeners and observers held by the SocialNetworkManager it was built
 * with. Apart from login, dispatch happens under the manager's mLock. Most handlers return early
 * when their list is null or empty, then walk the list from the last index down, skipping null
 * entries. A callbackId of 1 selects the success callback and any other value the failure one; the
 * timeline handler uses reason for this instead. The type-coded and image callbacks are first
 * routed to one of several lists by a numeric code.
 */
package com.teltario.socialnetwork;

import com.teltario.socialnetwork.callback.ISocialNetworkManagerCallback;
import com.teltario.socialnetwork.callback.PostResponse;
import com.teltario.socialnetwork.callback.UpdateResponse;
import com.teltario.socialnetwork.model.SocialNetworkJob;
import com.teltario.socialnetwork.model.SocialNetworkListener;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkMessage;
import com.teltario.socialnetwork.model.SocialNetworkObserver;
import com.teltario.socialnetwork.model.parcelable.ParcelableSocialNetworkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own beyond the manager; every listener list and the lock it reads belong
 * to that manager, so registration and removal of listeners happen there.
 */
class SocialNetworkManagerCallback extends ISocialNetworkManagerCallback.Stub{
    private final SocialNetworkManager manager;

	/**
	 * The manager must be non-null, because every callback dereferences it without a check.
	 */
	SocialNetworkManagerCallback(SocialNetworkManager manager) {
        this.manager = manager;
    }

	@Override
	public void onSocialCB00000001(int result, String token, int reason) {		
        // Login does not take mLock here; any locking and listener dispatch for login are left to
        // onLoginBehavier.
        manager.onLoginBehavier(result, token, reason);
	}

	@Override
	public void onSocialCB00000002(int result, String reason, int callbackId) {
		// Listeners are called while mLock is held, so other code that synchronizes on the same
		// lock cannot change the list mid-loop. Java monitors are reentrant, so a listener running
		// on this thread may still enter code that takes mLock.
		synchronized (manager.mLock) {
            if (manager.mLogoutListenerList == null || manager.mLogoutListenerList.size() <= 0)
                return;
            
            // Only callbackId 1 counts as success; any other value, including 0 or a negative one,
            // is forwarded unchanged to onLogoutFailure as the failure code.
            if(callbackId == 1){
            	// Counting down from size() - 1 means a listener that removes itself during its
            	// callback does not shift an unvisited entry into an index the loop has already
            	// passed.
            	for (int i = manager.mLogoutListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mLogoutListenerList.get(i) != null)
            			manager.mLogoutListenerList.get(i).onLogoutSuccess(result, reason);
            	}
            }
            else{
            	for (int i = manager.mLogoutListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mLogoutListenerList.get(i) != null)
            			manager.mLogoutListenerList.get(i).onLogoutFailure(result, reason, callbackId);
            	}
            }
        }
	}
	
	@Override
	public void onSocialCB00000003(int result, int platformId, int callbackId,
			UpdateResponse updateResponse) {
		synchronized (manager.mLock) {
            if (manager.mUpdateListenerList == null || manager.mUpdateListenerList.size() <= 0)
                return;
            
            // A result of 503 takes precedence over callbackId: listeners get only onFinishUpdate
            // with the response, and no success or failure is reported for that call. Example:
            // result 503 with callbackId 1 calls onFinishUpdate, not onUpdateSuccess.
            if(result == 503){
            	for (int i = manager.mUpdateListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mUpdateListenerList.get(i) != null)
            			manager.mUpdateListenerList.get(i).onFinishUpdate(platformId, updateResponse);
            	}
            }
            else
	            if(callbackId == 1){
	            	for (int i = manager.mUpdateListenerList.size() - 1; i >= 0; i--) {
	            		if(manager.mUpdateListenerList.get(i) != null)
	            			manager.mUpdateListenerList.get(i).onUpdateSuccess(result, platformId);
	            	}
	            }
	            else{
	            	for (int i = manager.mUpdateListenerList.size() - 1; i >= 0; i--) {
	            		if(manager.mUpdateListenerList.get(i) != null)
	            			manager.mUpdateListenerList.get(i).onUpdateFailure(result, platformId, callbackId);
	            	}
	            }
        }
	}

	@Override
	public void onSocialCB00000004(int result, int platformId, String reason,
			int callbackId, PostResponse postResponse) {
		synchronized (manager.mLock) {
            if (manager.mPostListenerList == null || manager.mPostListenerList.size() <= 0)
                return;
            // For result 503 the response is required. With a null postResponse no listener hears
            // anything, because the success and failure branches below are not reached either.
            if(result == 503){
            	if(postResponse != null)
            	for (int i = manager.mPostListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mPostListenerList.get(i) != null)
            			manager.mPostListenerList.get(i).onFinishPost(platformId, postResponse);
            	}
            }
            else
	            if(callbackId == 1){
	            	for (int i = manager.mPostListenerList.size() - 1; i >= 0; i--) {
	            		if(manager.mPostListenerList.get(i) != null)
	            			manager.mPostListenerList.get(i).onPostSuccess(result, platformId, reason);
	            	}
	            }
	            else{
	            	for (int i = manager.mPostListenerList.size() - 1; i >= 0; i--) {
	            		if(manager.mPostListenerList.get(i) != null)
	            			manager.mPostListenerList.get(i).onPostFailure(result, platformId, callbackId);
	            	}
	            }
        }
	}
	
	@Override
    public void onSocialCB00000005(int result, int platformId, String reason, int type, int callbackId, boolean isLiked) {
        // The type code picks which listener list hears the result. Codes 769, 770, 771 and 776
        // share the like list and keep their type, which the like callbacks receive. A code not
        // listed here, for example 777, is dropped with no callback.
        switch(type){
        	case 769:
        	case 770:
        	case 771:
        	case 776:
        	    onLikeListenerBehavior(result, platformId, reason, type, callbackId, isLiked);
                break;
        	case 772:
        	    // isLiked carries the new state for every type; here it is passed on as the mute
        	    // flag.
        	    onMuteListenerBehavior(result, platformId, reason, callbackId, isLiked);
        	    break;
        	case 773:
        	    // The same isLiked value is passed on as the replurk flag.
        	    onRePlurkListenerBehavior(result, platformId, reason, callbackId, isLiked);
        	    break;
        	case 774:
        	    onBookmarkJobListenerBehavior(result, platformId, reason, callbackId, isLiked);
        	    break;
        	case 775:
        	    onFollowGroupPostListenerBehavior(result, platformId, reason, callbackId, isLiked);
        	    break;
        }
    }
    
    /**
     * Unlike the other type-coded helpers, the failure call carries type instead of platformId, so
     * a like listener can tell which of the four codes failed.
     */
    private void onLikeListenerBehavior(int result, int platformId,
			String reason, int type, int callbackId, boolean isLiked) {
    	synchronized (manager.mLock) {
            if (manager.mLikeListenerList == null || manager.mLikeListenerList.size() <= 0)
                return;
            if(callbackId == 1){
            	for (int i = manager.mLikeListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mLikeListenerList.get(i) != null)
            			manager.mLikeListenerList.get(i).onLikeSuccess(result, platformId, reason, type, isLiked);
            	}
            }
            else{
            	for (int i = manager.mLikeListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mLikeListenerList.get(i) != null)
            			manager.mLikeListenerList.get(i).onLikeFailure(result, type, callbackId);
            	}
            }
        }
	}
    
    private void onMuteListenerBehavior(int result, int platformId,
			String reason, int callbackId, boolean isMute) {
    	synchronized (manager.mLock) {
            if (manager.mMuteListenerList == null || manager.mMuteListenerList.size() <= 0)
                return;
            if(callbackId == 1){
            	for (int i = manager.mMuteListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mMuteListenerList.get(i) != null)
            			manager.mMuteListenerList.get(i).onMuteSuccess(result, platformId, reason, isMute);
            	}
            }
            else{
            	for (int i = manager.mMuteListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mMuteListenerList.get(i) != null)
            			manager.mMuteListenerList.get(i).onMuteFailure(result, callbackId);
            	}
            }
        }
	}
    
    private void onRePlurkListenerBehavior(int result, int platformId,
			String reason, int callbackId, boolean isReplurk) {
    	synchronized (manager.mLock) {
            if (manager.mRePlurkListenerList == null || manager.mRePlurkListenerList.size() <= 0)
                return;
            if(callbackId == 1){
            	for (int i = manager.mRePlurkListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mRePlurkListenerList.get(i) != null)
            			manager.mRePlurkListenerList.get(i).onRePlurkSuccess(result, platformId, reason, isReplurk);
            	}
            }
            else{
            	for (int i = manager.mRePlurkListenerList.size() - 1; i >= 0; i--) {
            		if(manager.mRePlurkListenerList.get(i) != null)
            			manager.mRePlurkListenerList.get(i).onRePlurkFailure(result, callbackId);
            	}
            }
        }
	}
    
    private void onBookmarkJobListenerBehavior(int result, int platformId,
            String reason, int callbackId, boolean isBookmark) {
        synchronized (manager.mLock) {
            if (manager.mBookmarkJobListener == null || manager.mBookmarkJobListener.size() <= 0)
                return;
            if(callbackId == 1){
                for (int i = manager.mBookmarkJobListener.size() - 1; i >= 0; i--) {
                    if(manager.mBookmarkJobListener.get(i) != null)
                        manager.mBookmarkJobListener.get(i).onBookmarkSuccess(result, platformId, reason, isBookmark);
                }
            }
            else{
                for (int i = manager.mBookmarkJobListener.size() - 1; i >= 0; i--) {
                    if(manager.mBookmarkJobListener.get(i) != null)
                        manager.mBookmarkJobListener.get(i).onBookmarkFailure(result, callbackId);
                }
            }
        }
    }
    
    /**
     * The flag named isBookmark here is the isLiked value from onSocialCB00000005 and is passed on
     * as the follow state.
     */
    private void onFollowGroupPostListenerBehavior(int result, int platformId,
            String reason, int callbackId, boolean isBookmark) {
        synchronized (manager.mLock) {
            if (manager.mFollowGroupPostListener == null || manager.mFollowGroupPostListener.size() <= 0)
                return;
            if(callbackId == 1){
                for (int i = manager.mFollowGroupPostListener.size() - 1; i >= 0; i--) {
                    if(manager.mFollowGroupPostListener.get(i) != null)
                        manager.mFollowGroupPostListener.get(i).onFollowGroupPostSuccess(result, platformId, reason, isBookmark);
                }
            }
            else{
                for (int i = manager.mFollowGroupPostListener.size() - 1; i >= 0; i--) {
                    if(manager.mFollowGroupPostListener.get(i) != null)
                        manager.mFollowGroupPostListener.get(i).onFollowGroupPostFailure(result, callbackId);
                }
            }
        }
    }

	@Override
	public void onSocialCB00000006(int result, int callbackId, double latitude,
			double longitude, List<SocialNetworkLocation> succresult) {
		synchronized(manager.mLock){
			if(manager.mNearPlaceUpdateListenerList == null || manager.mNearPlaceUpdateListenerList.size() <= 0)
				return;
			
			// Success needs both callbackId 1 and a non-null list. Example: callbackId 1 with a
			// null list is reported as onNearPlaceGetFailure with callbackId 1, so a failure
			// listener can receive 1. An empty non-null list still counts as success.
			if(callbackId == 1 && succresult != null){
				for(int i = manager.mNearPlaceUpdateListenerList.size() - 1; i >= 0; i--){
					if(manager.mNearPlaceUpdateListenerList.get(i) != null)
						manager.mNearPlaceUpdateListenerList.get(i).onNearPlaceGetSuccess(result, latitude, longitude, succresult);
				}
			}
			else{
				for(int i = manager.mNearPlaceUpdateListenerList.size() - 1; i >= 0; i--){
					if(manager.mNearPlaceUpdateListenerList.get(i) != null)
						manager.mNearPlaceUpdateListenerList.get(i).onNearPlaceGetFailure(result, latitude, longitude, callbackId);
				}
			}
		}
	}

	@Override
	public void onSocialCB00000007(int result, int callbackId,
			List<SocialNetworkJob> succresult) {
		synchronized(manager.mLock){
			if(manager.mJobsUpdateListenerList == null || manager.mJobsUpdateListenerList.size() <= 0)
				return;
			
			// Same rule as the nearby-place handler: a null job list with callbackId 1 goes to
			// onJobsGetFailure(result, 1).
			if(callbackId == 1 && succresult != null){
				for(int i = manager.mJobsUpdateListenerList.size() - 1; i >= 0; i--){
					if(manager.mJobsUpdateListenerList.get(i) != null)
						manager.mJobsUpdateListenerList.get(i).onJobsGetSuccess(result, succresult);
				}
			}
			else{
				for(int i = manager.mJobsUpdateListenerList.size() - 1; i >= 0; i--){
					if(manager.mJobsUpdateListenerList.get(i) != null)
						manager.mJobsUpdateListenerList.get(i).onJobsGetFailure(result, callbackId);
				}
			}
		}
	}

	@Override
	public void onSocialCB00000008(int result, int callbackId, String reason) {
		synchronized(manager.mLock){
			if(manager.mCheckinListenerList == null || manager.mCheckinListenerList.size() <= 0)
				return;
			
			// Here the success check uses the reason string: callbackId 1 with a null reason is
			// reported through onCheckinFailure with callbackId 1.
			if(callbackId == 1 && reason != null){
				for(int i = manager.mCheckinListenerList.size() - 1; i >= 0; i--){
					if(manager.mCheckinListenerList.get(i) != null)
						manager.mCheckinListenerList.get(i).onCheckinSuccess(result, reason);
				}
			}
			else{
				for(int i = manager.mCheckinListenerList.size() - 1; i >= 0; i--){
					if(manager.mCheckinListenerList.get(i) != null)
						manager.mCheckinListenerList.get(i).onCheckinFailure(result, callbackId);
				}
			}
		}
	}

	@Override
	public void onSocialCB00000009(int result, int platformId, int callbackId) {
		synchronized(manager.mLock){
			// A comment reply (1793) goes only to the listener its addCommentReply call left, and
			// that listener hears this one result.
			if(platformId == SocialNetworkManager.LISTENER_ADD_COMMENTREPLY){
				// The field is cleared before the callback runs, not after, so a listener that the
				// callback itself installs stays in place for the next reply.
				SocialNetworkListener.OnCommentReplyAddListener listener = manager.mOnCommentReplyAddListener;
				manager.mOnCommentReplyAddListener = null;
				if(listener != null){
					if(callbackId == 1)
						listener.onCommentReplyAddSuccess(result, platformId);
					else
						listener.onCommentReplyAddFailure(result, platformId, callbackId);
				}
				// Reply results return here even when no reply listener was set, so they never
				// reach the comment-add listeners.
				return;
			}
			if(manager.mCommentAddListenerList == null || manager.mCommentAddListenerList.size() <= 0)
				return;
			
			// Same success rule as the other handlers, written as a switch: case 1 is success and
			// default covers every other callbackId.
			switch(callbackId){
				case 1:
					for(int i = manager.mCommentAddListenerList.size() - 1; i >= 0; i--){
						if(manager.mCommentAddListenerList.get(i) != null)
							manager.mCommentAddListenerList.get(i).onCommentAddSuccess(result, platformId);
					}
					break;
				default:
					for(int i = manager.mCommentAddListenerList.size() - 1; i >= 0; i--){
						if(manager.mCommentAddListenerList.get(i) != null)
							manager.mCommentAddListenerList.get(i).onCommentAddFalure(result, platformId, callbackId);
					}
			}
		}
	}

	@Override
	public void onSocialCB00000010(int result, int callbackId,
			List<ParcelableSocialNetworkMessage> succresult, int reason) {
		synchronized(manager.mLock){
			if(manager.mTimeLineUpdateListener == null || manager.mTimeLineUpdateListener.size() <= 0)
				return;
			
			// The conversion happens once under the lock, and the same list object goes to every
			// success listener, so a listener that alters it changes what the listeners at lower
			// indexes see.
			List<SocialNetworkMessage> msgList = new ArrayList<SocialNetworkMessage>();
			// A null or empty succresult yields an empty list rather than null, so success
			// listeners always get a list.
			if(succresult != null && !succresult.isEmpty()){
				for(ParcelableSocialNetworkMessage parcelableMsg : succresult){
					msgList.add(parcelableMsg.getSocialNetworkMessage());
				}
			}
			
			// Success is chosen by reason: reason 1 calls onTimeLineUpdateSuccess, and any other
			// reason value is passed to onTimeLineUpdateFailure as the failure code.
			switch(reason){
				case 1:
					for(int i = manager.mTimeLineUpdateListener.size() - 1; i >= 0; i--){
						if(manager.mTimeLineUpdateListener.get(i) != null)
							manager.mTimeLineUpdateListener.get(i).onTimeLineUpdateSuccess(result, msgList);
					}
					break;
				default:
					for(int i = manager.mTimeLineUpdateListener.size() - 1; i >= 0; i--){
						if(manager.mTimeLineUpdateListener.get(i) != null)
							manager.mTimeLineUpdateListener.get(i).onTimeLineUpdateFailure(result, reason);
					}
					break;
			}
		}
	}
	
	@Override
	public void onSocialCB00000011(boolean result, int resultCode, String imageUrl) {
		// A false result is dropped without telling any observer. A true result with a code not in
		// the switch, for example 19, is also ignored.
		if (result) {
			// Each pair of codes maps to one observer interface, and 49 alone maps to stream
			// photos. Example: resultCode 51 notifies only observers that implement
			// OnCoverDownloadedObserver.
			switch (resultCode) {
			case 17:
			case 50:
				imageDownloadObserverChooser(result, resultCode, imageUrl,
						SocialNetworkObserver.OnAvatorDownloadedObserver.class);
				break;
			case 18:
			case 51:
				imageDownloadObserverChooser(result, resultCode, imageUrl,
						SocialNetworkObserver.OnCoverDownloadedObserver.class);
				break;
			case 33:
			case 52:
				imageDownloadObserverChooser(result, resultCode, imageUrl,
						SocialNetworkObserver.OnPhotoDownloadedObserver.class);
				break;
			case 49:
				imageDownloadObserverChooser(result, resultCode, imageUrl,
						SocialNetworkObserver.OnStreamPhotoDownloadedObserver.class);
				break;
			}
		}
	}
	
	/**
	 * Filters the shared observer list by runtime type, so one list serves every image kind. An
	 * observer that implements several of these interfaces is notified for any of its matching
	 * codes, once per call.
	 */
	private void imageDownloadObserverChooser(boolean result, int resultCode, String imageUrl, Class<?> observableClazz){
		synchronized (manager.mLock) {
			if (manager.mImageDownloadedObserverList == null)
				return;
						
			// Like the listener loops this one runs from the last index down, but it has no empty-list
			// check; an empty list just runs zero times. An observer that removes itself during
			// onDownloaded does not make the loop skip the next entry.
			for (int i = manager.mImageDownloadedObserverList.size() - 1; i >= 0; i--) {
				if (manager.mImageDownloadedObserverList.get(i) != null &&
						observableClazz.isInstance(manager.mImageDownloadedObserverList.get(i))) {
					// Only the image URL reaches the observer, so observers sharing an interface
					// cannot tell from this call which of its two codes arrived.
					manager.mImageDownloadedObserverList.get(i).onDownloaded(imageUrl);
				}
			}	
		}
	}

}
