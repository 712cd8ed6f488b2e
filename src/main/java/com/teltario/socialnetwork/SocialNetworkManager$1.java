/*
 * Receives result callbacks from the bound social network service through the generated callback
 * stub, and passes each one to the matching listener or observer list held by the enclosing
 * SocialNetworkManager. Each list read here is read while holding the manager's mLock, so listener
 * callbacks run inside that lock and a slow listener delays any other dispatch that takes it. A
 * resultCode of 1 selects the success method and any other value selects the failure method, which
 * receives the code unchanged. The exception is socialType 503 in the update and post callbacks,
 * which goes to the finish methods instead. Listener lists are walked from the last entry to the
 * first, skipping null entries, while image observers are walked forward and filtered by observer
 * type.
 */
package com.teltario.socialnetwork;

import com.teltario.socialnetwork.callback.ISocialNetworkManagerCallback$Stub;
import com.teltario.socialnetwork.callback.PostResponse;
import com.teltario.socialnetwork.callback.UpdateResponse;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnBookmarkJobListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnCheckinListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnCommentAddListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnFollowGroupPostListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnJobsUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnLikeListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnLogoutListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnMuteListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnNearPlaceUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnPostListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnRePlurkListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnTimeLineUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkListener$OnUpdateListener;
import com.teltario.socialnetwork.model.SocialNetworkObserver$ImageDownloadedObserver;
import com.teltario.socialnetwork.model.SocialNetworkObserver$OnAvatorDownloadedObserver;
import com.teltario.socialnetwork.model.SocialNetworkObserver$OnCoverDownloadedObserver;
import com.teltario.socialnetwork.model.SocialNetworkObserver$OnPhotoDownloadedObserver;
import com.teltario.socialnetwork.model.SocialNetworkObserver$OnStreamPhotoDownloadedObserver;
import com.teltario.socialnetwork.model.parcelable.ParcelableSocialNetworkMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The SocialNetworkManagerCallback is implement to on which behavior happened
 * at the SocialNetworkService
 */
class SocialNetworkManager$1 extends ISocialNetworkManagerCallback$Stub {
    /**
     * Enclosing manager whose listener lists, lock and login handler every method below uses; it
     * is set once by the constructor.
     */
    final SocialNetworkManager this$0;

    /*package*/ SocialNetworkManager$1(SocialNetworkManager manager) {
        this$0 = manager;
    }

    @Override
    public void onSocialCB00000001(int socialType, String account,
            int resultCode) {
        // Login results are not dispatched here: they go straight to the manager's onLoginBehavier
        // without taking mLock, so any locking is left to that method.
        this.this$0.onLoginBehavier(socialType, account, resultCode);
    }

    @Override
    public void onSocialCB00000002(int socialType, String account,
            int resultCode) {
        // Holding mLock keeps other code that locks it from changing the list while it is walked;
        // synchronized is reentrant, so a listener that calls back into the manager on this same
        // thread does not block here.
        synchronized (this.this$0.mLock) {
            if ((this.this$0.mLogoutListenerList != null)
                    && (this.this$0.mLogoutListenerList.size() > 0)) {
                int i;
                // Only a resultCode of 1 counts as success; for example, 0 or -1 both reach
                // onLogoutFailure with that code passed through.
                if (resultCode == 1) {
                    // Walking from size()-1 down to 0 means that if a callback removes its own
                    // entry, the lower indices still to be visited do not shift; a null entry is
                    // skipped rather than ending the loop.
                    for (i = -1 + this.this$0.mLogoutListenerList.size();
                            i >= 0;
                            i--)
                        if (this.this$0.mLogoutListenerList.get(i) != null)
                            ((SocialNetworkListener$OnLogoutListener) this.this$0.mLogoutListenerList
                                    .get(i)).onLogoutSuccess(socialType,
                                    account);
                } else {
                    for (i = -1 + this.this$0.mLogoutListenerList.size();
                            i >= 0;
                            i--)
                        if (this.this$0.mLogoutListenerList.get(i) != null)
                            ((SocialNetworkListener$OnLogoutListener) this.this$0.mLogoutListenerList
                                    .get(i)).onLogoutFailure(socialType,
                                    account, resultCode);
                }
            }
        }
    }

    @Override
    public void onSocialCB00000003(int socialType, int updateType,
        int resultCode, UpdateResponse updateResponse) {
        synchronized (this.this$0.mLock) {
            // Returns early when there are no update listeners, so the result and updateResponse
            // are simply dropped.
            if ((this.this$0.mUpdateListenerList == null) || (this.this$0.mUpdateListenerList.size() <= 0)) {
            	return;
            } else {
            	// socialType 503 is checked before resultCode, so for that type onFinishUpdate
            	// gets the response whatever the result was; for example (503, t, 0, r) calls
            	// onFinishUpdate(t, r) and never onUpdateFailure. updateResponse is not
            	// null-checked on this path.
            	if (socialType == 503) {
	        		for (int i = -1 + this.this$0.mUpdateListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mUpdateListenerList.get(i) != null)
	        				((SocialNetworkListener$OnUpdateListener) this.this$0.mUpdateListenerList.get(i))
	        					.onFinishUpdate(updateType, updateResponse);
            	} else if (resultCode == 1) {
	                // For other social types, resultCode 1 gives onUpdateSuccess without the
	                // response object, and any other code gives onUpdateFailure with that code.
	                for (int i = -1 + this.this$0.mUpdateListenerList.size();
	                        i >= 0;
	                        i--)
	                    if (this.this$0.mUpdateListenerList.get(i) != null)
	                        ((SocialNetworkListener$OnUpdateListener) this.this$0.mUpdateListenerList
	                                .get(i)).onUpdateSuccess(socialType,
	                        		updateType);
	            } else
	                for (int i = -1 + this.this$0.mUpdateListenerList.size();
	                        i >= 0;
	                        i--)
	                    if (this.this$0.mUpdateListenerList.get(i) != null)
	                        ((SocialNetworkListener$OnUpdateListener) this.this$0.mUpdateListenerList
	                                .get(i)).onUpdateFailure(socialType,
	                		updateType, resultCode);
            }
        }
    }

    @Override
    public void onSocialCB00000004(int socialType, int postType,
            String postId, int resultCode,
            PostResponse postResponse) {
        // Same guard as the update path: with no post listeners the result is discarded.
        synchronized (this.this$0.mLock) {
            if ((this.this$0.mPostListenerList != null)
            		&& (this.this$0.mPostListenerList.size() > 0)) {
            	
            	// For socialType 503 only onFinishPost is used, and resultCode is ignored.
            	if ( socialType == 503 ) {
        			// When a 503 response is null, no listener hears anything: neither finish,
        			// success nor failure is called.
        			if ( postResponse != null ) {
            			for (int i = -1 + this.this$0.mPostListenerList.size(); i >= 0; i--) {
            				if (this.this$0.mPostListenerList.get(i) != null)
            					((SocialNetworkListener$OnPostListener) this.this$0.mPostListenerList.get(i))
            						.onFinishPost(postType, postResponse);
            			}
            		}
        		} else if ( resultCode == 1 ) {
                    // A success for any other type carries postId to listeners; the PostResponse
                    // is not passed on this path.
                    for (int i = -1 + this.this$0.mPostListenerList.size();
                            i >= 0;
                            i--)
                        if (this.this$0.mPostListenerList.get(i) != null)
                            ((SocialNetworkListener$OnPostListener) this.this$0.mPostListenerList.get(i))
                                    .onPostSuccess(socialType, postType, postId);
                } else {
                    // A failure reports postType and the code but not postId.
                    for (int i = -1 + this.this$0.mPostListenerList.size();
                            i >= 0;
                            i--)
                        if (this.this$0.mPostListenerList.get(i) != null)
                            ((SocialNetworkListener$OnPostListener) this.this$0.mPostListenerList.get(i))
                                    .onPostFailure(socialType, postType, resultCode);
                }
            }
        }
    }

    /**
     * Mode values not listed in the switch fall through and are ignored, so no listener hears
     * about them.
     */
    @Override
    public void onSocialCB00000005(int socialType, int itemType,
            String itemId, int mode, int resultCode,
            boolean enabled) {
    	// dispatch by action mode: like/agree, mute, replurk, bookmark, follow group post
    	switch(mode){
    	// These four modes share the like listener list, and mode is forwarded so listeners can
    	// tell them apart; the other action kinds do not receive mode.
    	case 769:
    	case 770:
    	case 771:
    	case 776:
    		onLikeListenerBehavior(socialType, itemType, itemId, mode, resultCode, enabled);
    		break;
    	case 772:
    		onMuteListenerBehavior(socialType, itemType, itemId, resultCode, enabled);
    		break;
    	case 773:
    		onRePlurkListenerBehavior(socialType, itemType, itemId, resultCode, enabled);
    		break;
    	case 774:
    		onBookmarkJobListenerBehavior(socialType, itemType, itemId, resultCode, enabled);
    		break;
    	case 775:
    		onFollowGroupPostListenerBehavior(socialType, itemType, itemId, resultCode, enabled);
    		break;
    	}
    }
    
    /**
     * For like results, success forwards the item type, item id, mode and new enabled state, while
     * failure forwards only socialType, mode and the code, so a listener cannot tell which item
     * failed.
     */
    private void onLikeListenerBehavior( int socialType, int itemType,
            String itemId, int mode, int resultCode,
            boolean enabled ) {
    	
    	// An absent or empty like list means the result is dropped without notice.
    	synchronized (this.this$0.mLock) {
        	if ((this.this$0.mLikeListenerList != null)
                    && (this.this$0.mLikeListenerList.size() > 0)){
        		
        		if ( resultCode == 1 ) {
        			for (int i = -1 + this.this$0.mLikeListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mLikeListenerList.get(i) != null)
	        				((SocialNetworkListener$OnLikeListener) this.this$0.mLikeListenerList.get(i))
	        					.onLikeSuccess(socialType, itemType, itemId, mode, enabled);
        		} else {
    	        	for (int i = -1 + this.this$0.mLikeListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mLikeListenerList.get(i) != null)
	        				((SocialNetworkListener$OnLikeListener) this.this$0.mLikeListenerList.get(i))
	        					.onLikeFailure(socialType, mode, resultCode);
	        	}
        	}
		}
    }
    
    /**
     * For mute results, success reports the item and its enabled state, while failure reports only
     * socialType and resultCode.
     */
    private void onMuteListenerBehavior( int socialType, int itemType,
            String itemId, int resultCode, boolean enabled ) {
    	
    	synchronized (this.this$0.mLock) {
        	if ((this.this$0.mMuteListenerList != null)
                    && (this.this$0.mMuteListenerList.size() > 0)){
        		
        		if ( resultCode == 1 ) {
        			for (int i = -1 + this.this$0.mMuteListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mMuteListenerList.get(i) != null)
	        				((SocialNetworkListener$OnMuteListener) this.this$0.mMuteListenerList.get(i))
	        					.onMuteSuccess(socialType, itemType, itemId, enabled);
        		} else {
    	        	for (int i = -1 + this.this$0.mMuteListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mMuteListenerList.get(i) != null)
	        				((SocialNetworkListener$OnMuteListener) this.this$0.mMuteListenerList.get(i))
	        					.onMuteFailure(socialType, resultCode );
	        	}
        	}
		}
    }
    
    /**
     * Same success and failure split as the mute dispatch, over mRePlurkListenerList.
     */
    private void onRePlurkListenerBehavior( int socialType, int itemType,
            String itemId, int resultCode, boolean enabled ) {
    	
    	synchronized (this.this$0.mLock) {
        	if ((this.this$0.mRePlurkListenerList != null)
                    && (this.this$0.mRePlurkListenerList.size() > 0)){
        		
        		if ( resultCode == 1 ) {
        			for (int i = -1 + this.this$0.mRePlurkListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mRePlurkListenerList.get(i) != null)
	        				((SocialNetworkListener$OnRePlurkListener) this.this$0.mRePlurkListenerList.get(i))
	        					.onRePlurkSuccess(socialType, itemType, itemId, enabled);
        		} else {
    	        	for (int i = -1 + this.this$0.mRePlurkListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mRePlurkListenerList.get(i) != null)
	        				((SocialNetworkListener$OnRePlurkListener) this.this$0.mRePlurkListenerList.get(i))
	        					.onRePlurkFailure(socialType, resultCode );
	        	}
        	}
		}
    }
    
    /**
     * Same split again, over mBookmarkJobListener, which is sized and indexed like the other
     * lists.
     */
    private void onBookmarkJobListenerBehavior( int socialType, int itemType,
            String itemId, int resultCode, boolean enabled ) {
    	
    	synchronized (this.this$0.mLock) {
        	if ((this.this$0.mBookmarkJobListener != null)
                    && (this.this$0.mBookmarkJobListener.size() > 0)){
        		
        		if ( resultCode == 1 ) {
        			for (int i = -1 + this.this$0.mBookmarkJobListener.size(); i >= 0; i--)
	        			if (this.this$0.mBookmarkJobListener.get(i) != null)
	        				((SocialNetworkListener$OnBookmarkJobListener) this.this$0.mBookmarkJobListener.get(i))
	        					.onBookmarkSuccess(socialType, itemType, itemId, enabled);
        		} else {
    	        	for (int i = -1 + this.this$0.mBookmarkJobListener.size(); i >= 0; i--)
	        			if (this.this$0.mBookmarkJobListener.get(i) != null)
	        				((SocialNetworkListener$OnBookmarkJobListener) this.this$0.mBookmarkJobListener.get(i))
	        					.onBookmarkFailure(socialType, resultCode );
	        	}
        	}
		}
    }
    
    /**
     * Follow-group-post results use the same split, over mFollowGroupPostListener.
     */
    private void onFollowGroupPostListenerBehavior( int socialType, int itemType,
            String itemId, int resultCode, boolean enabled ) {
    	
    	synchronized (this.this$0.mLock) {
        	if ((this.this$0.mFollowGroupPostListener != null)
                    && (this.this$0.mFollowGroupPostListener.size() > 0)){
        		
        		if ( resultCode == 1 ) {
        			for (int i = -1 + this.this$0.mFollowGroupPostListener.size(); i >= 0; i--)
	        			if (this.this$0.mFollowGroupPostListener.get(i) != null)
	        				((SocialNetworkListener$OnFollowGroupPostListener) this.this$0.mFollowGroupPostListener
	        						.get(i))
	        					.onFollowGroupPostSuccess(socialType, itemType, itemId, enabled);
        		} else {
    	        	for (int i = -1 + this.this$0.mFollowGroupPostListener.size(); i >= 0; i--)
	        			if (this.this$0.mFollowGroupPostListener.get(i) != null)
	        				((SocialNetworkListener$OnFollowGroupPostListener) this.this$0.mFollowGroupPostListener
		        					.get(i))
	        					.onFollowGroupPostFailure(socialType, resultCode );
	        	}
        	}
		}
    }
    
    /**
     * Near-place results carry the queried latitude and longitude on both paths, so failure
     * listeners still learn which location was asked for.
     */
    @Override
    public void onSocialCB00000006(int socialType, int resultCode,
            double latitude, double longitude, List places) {
        synchronized (this.this$0.mLock) {
            if ((this.this$0.mNearPlaceUpdateListenerList != null)
                    && (this.this$0.mNearPlaceUpdateListenerList.size() > 0)){
            	
            	// Success needs both resultCode 1 and a non-null places list; for example,
            	// resultCode 1 with places null goes to onNearPlaceGetFailure with code 1. An
            	// empty list still counts as success.
            	if ( resultCode == 1 && places != null ) {
            		for (int i = -1 + this.this$0.mNearPlaceUpdateListenerList.size(); i >= 0; i--)
            			if (this.this$0.mNearPlaceUpdateListenerList.get(i) != null) {
            				((SocialNetworkListener$OnNearPlaceUpdateListener) this.this$0.mNearPlaceUpdateListenerList
                                    .get(i)).onNearPlaceGetSuccess(socialType, latitude, longitude, places);
            			}
            	} else {
    	        	for (int i = -1 + this.this$0.mNearPlaceUpdateListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mNearPlaceUpdateListenerList.get(i) != null)
	        				((SocialNetworkListener$OnNearPlaceUpdateListener) this.this$0.mNearPlaceUpdateListenerList
	        					.get(i))
	        					.onNearPlaceGetFailure(socialType, latitude, longitude, resultCode);
	        	}
        	}
        }
    }
    
    @Override
    public void onSocialCB00000007(int socialType, int resultCode, List jobs) {
        synchronized (this.this$0.mLock) {
            if ((this.this$0.mJobsUpdateListenerList != null)
                    && (this.this$0.mJobsUpdateListenerList.size() > 0)){
            	
            	// As with places, resultCode 1 with a null jobs list is reported as a failure
            	// carrying code 1; the raw List is handed to listeners without conversion.
            	if ( resultCode == 1 && jobs != null ) {
	            	for (int i = -1 + this.this$0.mJobsUpdateListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mJobsUpdateListenerList.get(i) != null) {
	        				((SocialNetworkListener$OnJobsUpdateListener) this.this$0.mJobsUpdateListenerList
	                                .get(i)).onJobsGetSuccess(socialType, jobs);
	        			}
	        	} else {
		        	for (int i = -1 + this.this$0.mJobsUpdateListenerList.size(); i >= 0; i--)
		    			if (this.this$0.mJobsUpdateListenerList.get(i) != null)
		    				((SocialNetworkListener$OnJobsUpdateListener) this.this$0.mJobsUpdateListenerList
		    					.get(i))
		    					.onJobsGetFailure(socialType, resultCode);
	        	}
            }
        }
    }
    
    @Override
    public void onSocialCB00000008(int socialType, int resultCode,
            String checkinId) {
        synchronized (this.this$0.mLock) {
            if ((this.this$0.mCheckinListenerList != null)
                    && (this.this$0.mCheckinListenerList.size() > 0)){
            	
            	// A check-in succeeds only with resultCode 1 and a non-null checkinId; otherwise
            	// onCheckinFailure gets the code, which can itself be 1.
            	if ( resultCode == 1 && checkinId != null ) {
            		for (int i = -1 + this.this$0.mCheckinListenerList.size(); i >= 0; i--)
            			if (this.this$0.mCheckinListenerList.get(i) != null) {
            				((SocialNetworkListener$OnCheckinListener) this.this$0.mCheckinListenerList
                                    .get(i)).onCheckinSuccess(socialType, checkinId);
            			}
            	} else {
    	        	for (int i = -1 + this.this$0.mCheckinListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mCheckinListenerList.get(i) != null)
	        				((SocialNetworkListener$OnCheckinListener) this.this$0.mCheckinListenerList
	        					.get(i))
	        					.onCheckinFailure(socialType, resultCode);
	        	}
        	}
        }
    }
    
    /**
     * Comment-add results report only socialType and postType; no comment or post id reaches
     * listeners.
     */
    @Override
    public void onSocialCB00000009(int socialType,
            int postType, int resultCode) {
    	
        synchronized ( this.this$0.mLock ) {
            if ((this.this$0.mCommentAddListenerList != null)
                    && (this.this$0.mCommentAddListenerList.size() > 0)){

            	if ( resultCode == 1 ) {
        			for (int i = -1 + this.this$0.mCommentAddListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mCommentAddListenerList.get(i) != null)
	        				((SocialNetworkListener$OnCommentAddListener) this.this$0.mCommentAddListenerList
	        					.get(i))
	        					.onCommentAddSuccess(socialType, postType);
        		} else {
    	        	for (int i = -1 + this.this$0.mCommentAddListenerList.size(); i >= 0; i--)
	        			if (this.this$0.mCommentAddListenerList.get(i) != null)
	        				((SocialNetworkListener$OnCommentAddListener) this.this$0.mCommentAddListenerList
	        					.get(i))
	        					.onCommentAddFalure(socialType, postType, resultCode );
	        	}
            }
        }
    }
    
    /**
     * Timeline results arrive as parcelable wrappers and are unwrapped into plain message objects
     * before listeners see them.
     */
    @Override
    public void onSocialCB00000010(int socialType,
            int timeLineType, List messages, int resultCode) {
        synchronized (this.this$0.mLock) {
            if ( (this.this$0.mTimeLineUpdateListener != null) 
            		&& (this.this$0.mTimeLineUpdateListener.size() > 0)){
            	
            	// A new list is built on each call, and that one instance is shared by every
            	// success listener, so a listener that changes it affects the listeners called
            	// after it.
            	List msg = new ArrayList();
            	
            	// A null or empty messages list leaves msg empty, so success listeners then
            	// receive an empty list rather than null.
            	if ( messages != null && !messages.isEmpty() ) {
            		for ( Object o : messages ) {
            			// Each element must be a ParcelableSocialNetworkMessage; any other type
            			// throws ClassCastException before any listener is notified.
            			msg.add( ((ParcelableSocialNetworkMessage)o).getSocialNetworkMessage() );
            		}
            	}
            	
            	// Unwrapping happens before this check, so it also runs on failure, where msg is
            	// not passed on.
            	if ( resultCode == 1 ) {
            		for (int i = -1 + this.this$0.mTimeLineUpdateListener.size(); i >= 0; i--)
            			if (this.this$0.mTimeLineUpdateListener.get(i) != null) {
            				((SocialNetworkListener$OnTimeLineUpdateListener) this.this$0.mTimeLineUpdateListener
                                    .get(i)).onTimeLineUpdateSuccess(socialType, msg);
            			}
            	} else {
    	        	for (int i = -1 + this.this$0.mTimeLineUpdateListener.size(); i >= 0; i--)
	        			if (this.this$0.mTimeLineUpdateListener.get(i) != null)
	        				((SocialNetworkListener$OnTimeLineUpdateListener) this.this$0.mTimeLineUpdateListener
	        					.get(i))
	        					.onTimeLineUpdateFailure(socialType, resultCode);
	        	}
        	}
        }
    }
    
    
    /**
     * Image download results pick an observer subtype from photoType, and several photoType values
     * map to the same subtype.
     */
    @Override
    public void onSocialCB00000011(boolean success, int photoType,
            String path) {
        // With success false no observer is notified, so observers only ever receive a path for
        // completed downloads.
        if (success) {
            // Any photoType outside the seven listed cases is ignored; for example, 17 and 50 both
            // go to avatar observers, while 49 goes only to stream-photo observers.
            switch (photoType) {
                case 17:
                	imageDownloadObserverChooser(success, photoType, path,
                			SocialNetworkObserver$OnAvatorDownloadedObserver.class);
                	break;
                case 50:
                	imageDownloadObserverChooser(success, photoType, path, 
                			SocialNetworkObserver$OnAvatorDownloadedObserver.class);
                	break;
                case 18:
                	imageDownloadObserverChooser(success, photoType, path, 
                			SocialNetworkObserver$OnCoverDownloadedObserver.class);
                	break;
                case 51:
                	imageDownloadObserverChooser(success, photoType, path, 
                			SocialNetworkObserver$OnCoverDownloadedObserver.class);
                	break;
                case 33:
                	imageDownloadObserverChooser(success, photoType, path, 
                			SocialNetworkObserver$OnPhotoDownloadedObserver.class);
                	break;
                case 52:
                	imageDownloadObserverChooser(success, photoType, path, 
                			SocialNetworkObserver$OnPhotoDownloadedObserver.class);
                    break;
                case 49:
                	imageDownloadObserverChooser(success, photoType, path,
                			SocialNetworkObserver$OnStreamPhotoDownloadedObserver.class);
                    break;
            }
    	}
    }
    
    /**
     * Unlike the listener paths, this walks one shared observer list forward and calls only
     * entries that are instances of observerClass; an observer implementing several observer
     * subtypes is called for each photoType that matches any of them.
     */
    private void imageDownloadObserverChooser( boolean success, int photoType,
        String path, Class<?> observerClass ) {
    	
    	synchronized ( this.this$0.mLock ) {
            // Only null is checked here; an empty list just makes the loop run zero times.
            if (( this.this$0.mImageDownloadedObserverList != null ) ) {
            	
            	for ( int i = 0; i < this.this$0.mImageDownloadedObserverList.size();  i++ ) {
	    			if ( this.this$0.mImageDownloadedObserverList.get(i) != null &&
	    				observerClass.isInstance(this.this$0.mImageDownloadedObserverList.get(i)) ) {
	    				((SocialNetworkObserver$ImageDownloadedObserver) this.this$0
	    						.mImageDownloadedObserverList.get(i))
	        					.onDownloaded( path );
	    			}
            	}
            }
        }
	}
}
