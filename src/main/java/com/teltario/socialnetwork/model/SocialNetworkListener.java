/*
 * Groups the callback interfaces that report the results of social-network actions back to their
 * callers. Most come as a success and failure pair. Every failure method except
 * onServiceBoundFailed carries an int error_code, and the account and item actions also carry a
 * source number. The near-place, jobs and timeline listeners are keyed by a request id instead,
 * which lets a caller match an answer to its request. The update and post listeners also have a
 * finish method that hands over a response object.
 */
package com.teltario.socialnetwork.model;

import com.teltario.socialnetwork.callback.PostResponse;
import com.teltario.socialnetwork.callback.UpdateResponse;

import java.util.List;

public class SocialNetworkListener {

    /**
     * Reports only whether binding to the service worked; its failure carries no error code.
     */
    public interface OnServiceBoundListener {
        public void onServiceBoundSuccess();
        public void onServiceBoundFailed();
    }

    /**
     * Both outcomes name the source and the account id, so one listener can follow logins on
     * several accounts.
     */
    public interface OnLoginListener {
        public void onLoginSuccess(int source, String accountId);
        public void onLoginFailure(int source, String accountId, int error_code);
    }

    public interface OnLogoutListener {
        public void onLogoutSuccess(int source, String accountId);
        public void onLogoutFailure(int source, String accountId, int error_code);
    }

    /**
     * onFinishUpdate comes once for a request over several sources (source 503), with the
     * result of each.
     */
    public interface OnUpdateListener {
        public void onUpdateSuccess(int source, int updateType);
        public void onUpdateFailure(int source, int updateType, int error_code);
        public void onFinishUpdate(int updateType, UpdateResponse response);
    }

    public interface OnPostListener {
        public void onPostSuccess(int source, int postType, String postId);
        public void onPostFailure(int source, int postType, int error_code);
        public void onFinishPost(int postType, PostResponse response);
    }

    /**
     * mode tells which like it answers: 769 stream, 770 comment, 771 photo, 776 media.
     */
    public interface OnLikeListener {
        public void onLikeSuccess(int source, int itemType, String id, int mode, boolean isLiked);
        public void onLikeFailure(int source, int mode, int error_code);
    }

    /**
     * On success this listener and the next three give the item type, the id and a boolean, so the
     * caller can tell which item changed and which way.
     */
    public interface OnMuteListener {
        public void onMuteSuccess(int source, int itemType, String id, boolean isMute);
        public void onMuteFailure(int source, int error_code);
    }

    public interface OnRePlurkListener {
        public void onRePlurkSuccess(int source, int itemType, String id, boolean isReplurk);
        public void onRePlurkFailure(int source, int error_code);
    }

    public interface OnBookmarkJobListener {
        public void onBookmarkSuccess(int source, int itemType, String id, boolean isBookmark);
        public void onBookmarkFailure(int source, int error_code);
    }

    public interface OnFollowGroupPostListener {
        public void onFollowGroupPostSuccess(int source, int itemType, String id, boolean isFollow);
        public void onFollowGroupPostFailure(int source, int error_code);
    }

    public interface OnCheckinListener {
        public void onCheckinSuccess(int source, String checkinId);
        public void onCheckinFailure(int source, int error_code);
    }

    public interface OnCommentAddListener {
        public void onCommentAddSuccess(int source, int postType);
        public void onCommentAddFalure(int source, int postType, int error_code);
    }

    /**
     * Told once, for the addCommentReply call it was passed to.
     */
    public interface OnCommentReplyAddListener {
        public void onCommentReplyAddSuccess(int source, int postType);
        public void onCommentReplyAddFailure(int source, int postType, int error_code);
    }

    /**
     * markNotification takes one, but no answer of the service reaches it.
     */
    public interface OnMarkNotificationListener {
    }

    /**
     * Both outcomes echo the request id and the coordinates that were asked about; success adds
     * the list of locations.
     */
    public interface OnNearPlaceUpdateListener {
        public void onNearPlaceGetSuccess(int requestId, double latitude, double longitude, List<SocialNetworkLocation> locations);
        public void onNearPlaceGetFailure(int requestId, double latitude, double longitude, int error_code);
    }

    /**
     * Success hands over the list of jobs for the given request id; failure gives only the id and
     * an error code.
     */
    public interface OnJobsUpdateListener {
        public void onJobsGetSuccess(int requestId, List<SocialNetworkJob> jobs);
        public void onJobsGetFailure(int requestId, int error_code);
    }

    /**
     * Success delivers one page of messages for the given request id.
     */
    public interface OnTimeLineUpdateListener {
        public void onTimeLineUpdateSuccess(int requestId, List<SocialNetworkMessage> pagingTimeLine);;
        public void onTimeLineUpdateFailure(int requestId, int error_code);;
    }

}
