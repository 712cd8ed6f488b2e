package com.teltario.socialnetwork;

import com.teltario.socialnetwork.callback.CurrentLoginResponse;
import com.teltario.socialnetwork.model.SocialNetworkException;
import com.teltario.socialnetwork.model.SocialNetworkListener;
import com.teltario.socialnetwork.parameter.limitation.CommentTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.PhotoTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.StreamTimeLimitation;
import com.teltario.socialnetwork.parameter.limitation.UserListTimeLimitation;
import com.teltario.socialnetwork.parameters.PostCategoryFlag;
import com.teltario.socialnetwork.parameters.VisibilityFlag;

import java.util.List;

/**
 * Contract for one client of a social network service: every operation is keyed by an asAccountId
 * and most come in pairs, one that takes a listener and one that doesn't. The pairs differ only in
 * whether the caller receives a callback, so a change to one overload should be mirrored in its
 * partner. Every method except isServiceBound declares SocialNetworkException, so callers must
 * handle it even for calls that only start work.
 */
public interface SocialNetworkBehavior {
	
	/**
	 * The only call that hands back a result object directly rather than through a listener.
	 * Callers that need the current session should use this instead of waiting on a callback.
	 */
	public CurrentLoginResponse currentLogin() throws SocialNetworkException;
	
	/**
	 * Token-based login for one account. Its no-listener form is the overload below, and the
	 * token-less pair further down serves accounts whose sign-in needs no token.
	 */
	public void login(int asAccountId, String facebookToken, SocialNetworkListener.OnLoginListener listener) throws SocialNetworkException;

	public void login(int asAccountId, String facebookToken) throws SocialNetworkException;
	
	/**
	 * Unlike the single-argument isLogin, this variant also takes a userId. Implementations may
	 * therefore answer per user within the same account, so the two checks need not agree.
	 */
	public boolean isLogin(int asAccountId, String userId) throws SocialNetworkException;
	
	/**
	 * Token-less login for accounts that carry no token. Keep it consistent with the token form
	 * above so both paths leave the account in the same logged-in state.
	 */
	public void login(int asAccountId, SocialNetworkListener.OnLoginListener listener) throws SocialNetworkException;

	public void login(int asAccountId) throws SocialNetworkException;
	
	public boolean isLogin(int asAccountId) throws SocialNetworkException;
	
	/**
	 * Logout mirrors the login overloads, with and without a token and with and without a
	 * listener. An implementation changed for one login shape should be checked against the
	 * matching logout shape.
	 */
	public void logout(int asAccountId, String facebookToken, SocialNetworkListener.OnLogoutListener listener) throws SocialNetworkException;

	public void logout(int asAccountId, String facebookToken) throws SocialNetworkException;
	
	public void logout(int asAccountId, SocialNetworkListener.OnLogoutListener listener) throws SocialNetworkException;

	public void logout(int asAccountId) throws SocialNetworkException;
	
	/**
	 * The updateX methods return void and report through OnUpdateListener when one is given.
	 * Without a listener the caller gets no completion signal from this interface.
	 */
	public void updateMyProfile(int asAccountId, String facebookToken, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateMyProfile(int asAccountId, String facebookToken) throws SocialNetworkException;
	
	public void updateMyProfile(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateMyProfile(int asAccountId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param userIds
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateUserProfiles(int asAccountId, List<String> userIds, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param userIds
	 * @throws SocialNetworkException
	 */
	public void updateUserProfiles(int asAccountId, List<String> userIds) throws SocialNetworkException;
	
	/**
	 * Unlike most refreshes, this one takes no time limitation. Whatever bounds the fetched friend
	 * list is decided by the implementation.
	 */
	public void updateFriendList(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateFriendList(int asAccountId) throws SocialNetworkException;

	/**
	 * Has a listener form only. There is no no-listener overload, unlike its neighbours.
	 */
	public void updateFollowingAndFollowerList(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateMyWall(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateMyWall(int asAccountId) throws SocialNetworkException;
	
	/**
	 * Timeline refreshes report through OnTimeLineUpdateListener, not OnUpdateListener. Callers
	 * cannot reuse an update listener here.
	 */
	public void updateMyPrivateTimeline(int asAccountId, SocialNetworkListener.OnTimeLineUpdateListener listener) throws SocialNetworkException;

	public void updateFriendWall(int asAccountId, String friendId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateFriendWall(int asAccountId, String friendId) throws SocialNetworkException;

	/**
	 * The second id is named followerId, while updateFriendWall names its id friendId. The two
	 * parameters are not declared to be interchangeable.
	 */
	public void updateFriendsPrivateTimeline(int asAccountId, String followerId, SocialNetworkListener.OnTimeLineUpdateListener listener) throws SocialNetworkException;

	public void updateNewsFeed(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateNewsFeed(int asAccountId) throws SocialNetworkException;
	
	public void updateFriendStream(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateFriendStream(int asAccountId) throws SocialNetworkException;
	
	public void updateMyLikeStream(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateMyLikeStream(int asAccountId) throws SocialNetworkException;
	
	/**
	 * The StreamTimeLimitation overloads below repeat the earlier stream refreshes with a time
	 * bound added. The overloads without a limitation leave the bound to the implementation.
	 */
	public void updateFriendWall(int asAccountId, String friendId, StreamTimeLimitation limitation) throws SocialNetworkException;

	public void updateFriendWall(int asAccountId, String friendId, StreamTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;

	public void updateFriendStream(int asAccountId, StreamTimeLimitation limitation) throws SocialNetworkException;

	public void updateFriendStream(int asAccountId, StreamTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;

	public void updateMyLikeStream(int asAccountId, StreamTimeLimitation limitation) throws SocialNetworkException;

	public void updateMyLikeStream(int asAccountId, StreamTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateNewsFeed(int asAccountId, StreamTimeLimitation limitation) throws SocialNetworkException;

	public void updateNewsFeed(int asAccountId, StreamTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	public void updateMyWall(int asAccountId, StreamTimeLimitation limitation) throws SocialNetworkException;

	public void updateMyWall(int asAccountId, StreamTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * Stream comments take CommentTimeLimitation, not StreamTimeLimitation. The limitation types
	 * differ per content kind and are not interchangeable.
	 */
	public void updateStreamComments(int asAccountId, String streamId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;

	public void updateStreamComments(int asAccountId, String streamId, CommentTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;

	/**
	 * @param asAccountId
	 * @param streamId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void downloadStreamItemObject(int asAccountId, String streamId, String url) throws SocialNetworkException;
	
	/**
	 * @param asAccountId
	 * @param userId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void downloadUserObject(int asAccountId, String userId, String url) throws SocialNetworkException;
	
	/**
	 * @param asAccountId
	 * @param albumId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void downloadAlbumObject(int asAccountId, String albumId, String url) throws SocialNetworkException;

	/**
	 * @param asAccountId
	 * @param albumId
	 * @param photoId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void downloadPhotoObject(int asAccountId, String albumId, String photoId, String url) throws SocialNetworkException;
	
	/**
	 * @param asAccountId
	 * @param streamId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void removeDownloadStreamItemObject(int asAccountId, String streamId, String url) throws SocialNetworkException;
	
	/**
	 * @param asAccountId
	 * @param userId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void removeDownloadUserObject(int asAccountId, String userId, String url) throws SocialNetworkException;
	
	/**
	 * @param asAccountId
	 * @param albumId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void removeDownloadAlbumObject(int asAccountId, String albumId, String url) throws SocialNetworkException;
	
	/**
	 * @param asAccountId
	 * @param albumId
	 * @param photoId
	 * @param url
	 * @throws SocialNetworkException
	 */
	public void removeDownloadPhotoObject(int asAccountId, String albumId, String photoId, String url) throws SocialNetworkException;

	/**
	 * Each comment target has its own method and entry point, and a comment reply uses a separate
	 * listener type. The overload of addPhotoComment with an ownerId lets a caller name the photo
	 * owner as well as the photo.
	 */
	public void addStreamComment(int asAccountId, String entryId, String content, SocialNetworkListener.OnCommentAddListener listener) throws SocialNetworkException;
	
	public void addPhotoComment(int asAccountId, String photoId, String content, SocialNetworkListener.OnCommentAddListener listener) throws SocialNetworkException;
	
	public void addPhotoComment(int asAccountId, String ownerId, String photoId, String content, SocialNetworkListener.OnCommentAddListener listener) throws SocialNetworkException;
	
	public void addAlbumComment(int asAccountId, String albumId, String content, SocialNetworkListener.OnCommentAddListener listener) throws SocialNetworkException;
	
	public void addCommentReply(int asAccountId, String commentId, String content, SocialNetworkListener.OnCommentReplyAddListener listener) throws SocialNetworkException;
	
	/**
	 * The mediaType int selects what kind of media is liked. Its accepted values are not defined
	 * by this interface. The like flag is true to like and false to unlike.
	 */
	public void likeMedia(int asAccountId, String mediaId, int mediaType, boolean like, SocialNetworkListener.OnLikeListener listener) throws SocialNetworkException;
	
	public void likeComment(int asAccountId, String commentId, boolean like, SocialNetworkListener.OnLikeListener listener) throws SocialNetworkException;
	
	/**
	 * Deprecated in favour of likeMedia. New callers should pass the photo through likeMedia with
	 * its media type.
	 */
	@Deprecated
	public void likePhoto(int asAccountId, String photoId, boolean like, SocialNetworkListener.OnLikeListener listener) throws SocialNetworkException;
	
	/**
	 * Checkin to places, and you can also tag your friend.
	 * 
	 * @param asAccountId SocialNetworkService AccountId
	 * @param content the comment you want to add
	 * @param placeId If you know the place id, you can give here
	 * @param friendIds the IDs of your friend you want to tag in the post
	 */
	public void checkin(int asAccountId, String content, String placeId, String[] friendIds)  throws SocialNetworkException;
	
	/**
	 * 
	 * Checkin to places, and you can also tag your friend.
	 * 
	 * @param asAccountId SocialNetworkService AccountId
	 * @param content the comment you want to add
	 * @param placeId If you know the place id, you can give here
	 * @param friendIds the IDs of your friend you want to tag in the post
	 * @param listener
	 */
	public void checkin(int asAccountId, String content, String placeId, String[] friendIds, SocialNetworkListener.OnCheckinListener listener)  throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param limitation
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId, PhotoTimeLimitation limitation) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param limitation
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId, PhotoTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param userId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId, String userId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param userId
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId, String userId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param userId
	 * @param limitation
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId, String userId, PhotoTimeLimitation limitation) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param userId
	 * @param limitation
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotos(int asAccountId, String albumId, String userId, PhotoTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param photoId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateLikePhotoList(int asAccountId, String photoId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param photoId
	 * @param limitation
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateLikePhotoList(int asAccountId, String photoId, UserListTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param postId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateLikePostList(int asAccountId, String postId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param postId
	 * @param limitation
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateLikePostList(int asAccountId, String postId, UserListTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param photoId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotoComments(int asAccountId, String photoId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param photoId
	 * @param limitation
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotoComments(int asAccountId, String photoId, CommentTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param ownerId
	 * @param photoId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotoComments(int asAccountId, String ownerId, String photoId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param ownerId
	 * @param photoId
	 * @param limitation
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotoComments(int asAccountId, String ownerId, String photoId, CommentTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;

	/**
	 * 
	 * @param asAccountId
	 * @throws SocialNetworkException
	 */
	public void updateRecentPhotos(int asAccountId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateRecentPhotos(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateAllFriendsCheckinInfo(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @throws SocialNetworkException
	 */
	public void updateAllFriendsCheckinInfo(int asAccountId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateFunfact(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @throws SocialNetworkException
	 */
	public void updateFunfact(int asAccountId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateEvent(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @throws SocialNetworkException
	 */
	public void updateEvent(int asAccountId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param limitation
	 * @throws SocialNetworkException
	 */
	public void updateGroupAndPageList(int asAccountId, UserListTimeLimitation limitation) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateGroupAndPageList(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param limitation
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateGroupAndPageList(int asAccountId, UserListTimeLimitation limitation, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @throws SocialNetworkException
	 */
	public void updateGroupAndPageList(int asAccountId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateNotifications(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;

	/**
	 * 
	 * @param asAccountId
	 * @param query
	 * @param latitude
	 * @param longitude
	 * @param offset
	 * @param limit
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void nearPlaces(int asAccountId, String query, double latitude, double longitude, int offset, int limit, SocialNetworkListener.OnNearPlaceUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param query
	 * @param latitude
	 * @param longitude
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void nearPlaces(int asAccountId, String query, double latitude, double longitude, SocialNetworkListener.OnNearPlaceUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param bunchUserId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateUserNewestPhotos(int asAccountId, String[] bunchUserId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param bunchUserId
	 * @throws SocialNetworkException
	 */
	public void updateUserNewestPhotos(int asAccountId, String[] bunchUserId)  throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param userId
	 * @param albumId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateUserAlbums(int asAccountId, String userId, String albumId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param userId
	 * @param albumId
	 * @throws SocialNetworkException
	 */
	public void updateUserAlbums(int asAccountId, String userId, String albumId)  throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param userId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateUserAlbums(int asAccountId, String userId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param userId
	 * @throws SocialNetworkException
	 */
	public void updateUserAlbums(int asAccountId, String userId)  throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateJobs(int asAccountId, SocialNetworkListener.OnJobsUpdateListener listener)  throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateJobBookmarks(int asAccountId, SocialNetworkListener.OnJobsUpdateListener listener)  throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param photoId
	 * @throws SocialNetworkException
	 */
	public void updatePhotoTags(int asAccountId, String photoId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param photoId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updatePhotoTags(int asAccountId, String photoId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param jobId
	 * @param bookmark
	 */
	public void bookmarkJob(int asAccountId, String jobId, boolean bookmark) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param jobId
	 * @param bookmark
	 * @param listener
	 */
	public void bookmarkJob(int asAccountId, String jobId, boolean bookmark, SocialNetworkListener.OnBookmarkJobListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @throws SocialNetworkException
	 */
	public void updateAlbum(int asAccountId, String albumId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateAlbum(int asAccountId, String albumId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param serviceId
	 * @throws SocialNetworkException
	 */
	public void updateAlbum(int asAccountId, String albumId, String serviceId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param albumId
	 * @param serviceId
	 * @param listener
	 * @throws SocialNetworkException
	 */
	public void updateAlbum(int asAccountId, String albumId, String serviceId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAcountId
	 * @param albumId
	 * @throws SocialNetworkException
	 */
	public void openAlbumActivity(int asAcountId, String albumId) throws SocialNetworkException;
	
	/**
	 * Has no listener overload. Like the other open calls, it neither reports completion nor
	 * returns a value.
	 */
	public void openEventActivity(int asAccountId, String eventId) throws SocialNetworkException;
	
	/**
	 * 
	 * @param asAccountId
	 * @param userId
	 * @throws SocialNetworkException
	 */
	public void openProfileActivity(int asAccountId, String userId) throws SocialNetworkException;
	
	/**
	 * The only method that declares no SocialNetworkException. Callers can probe the binding
	 * without a try block before making service calls.
	 */
	public boolean isServiceBound();

	/**
	 * The post methods take content as a String. Picture and video posts also take local file
	 * paths, and a video needs both the video path and a thumbnail path.
	 */
	public void postMessage(int asAccountId, String content) throws SocialNetworkException;
	
	public void postMessage(int asAccountId, String content, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;
	
	public void postLink(int asAccountId, String content) throws SocialNetworkException;
	
	public void postLink(int asAccountId, String content, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;
	
	public void postPicture(int asAccountId, String content, String photoPath) throws SocialNetworkException;
	
	public void postPicture(int asAccountId, String content, String photoPath, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;
	
	public void postVideo(int asAccountId, String content, String videoPath, String thumbnailPath) throws SocialNetworkException;
	
	public void postVideo(int asAccountId, String content, String videoPath, String thumbnailPath, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;
	
	public void openPostActivity(int asAccountId, String postId) throws SocialNetworkException;
	
	public void createAlbum(int asAccountId, String albumName, String albumDescription) throws SocialNetworkException;
	
	public void createAlbum(int asAccountId, String albumName, String albumDescription, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;
	
	/**
	 * Declared only with a listener, so a caller that marks a notification always supplies
	 * OnMarkNotificationListener.
	 */
	public void markNotification(int asAccountId, String notificationId, SocialNetworkListener.OnMarkNotificationListener listener) throws SocialNetworkException;
	
	public void postLikeStream(int asAccountId, String streamId, boolean like) throws SocialNetworkException;
	
	public void postLikeStream(int asAccountId, String streamId, boolean like, SocialNetworkListener.OnLikeListener listener) throws SocialNetworkException;

	/**
	 * VisibilityFlag sets who can see the reshared stream. The interface does not say which value
	 * applies when none is chosen.
	 */
	public void reShare(int asAccountId, String streamId, String content, VisibilityFlag visibility) throws SocialNetworkException;
	
	public void reShare(int asAccountId, String streamId, String content, VisibilityFlag visibility, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;

	public void sharePost(int asAccountId, String content, String groupId) throws SocialNetworkException;

	public void sharePost(int asAccountId, String content, String groupId, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;

	/**
	 * PostCategoryFlag marks a group post. The overload without a listener gives the caller no
	 * confirmation.
	 */
	public void flagPostOfGroup(int asAccountId, String groupId, PostCategoryFlag flag) throws SocialNetworkException;

	public void flagPostOfGroup(int asAccountId, String groupId, PostCategoryFlag flag, SocialNetworkListener.OnPostListener listener) throws SocialNetworkException;

	/**
	 * The follow flag is true to follow and false to unfollow, so one method covers both
	 * directions.
	 */
	public void followPostOfGroup(int asAccountId, String groupId, boolean follow) throws SocialNetworkException;

	public void followPostOfGroup(int asAccountId, String groupId, boolean follow, SocialNetworkListener.OnFollowGroupPostListener listener) throws SocialNetworkException;
	
	/**
	 * Refreshes groups that belong to friends rather than the account's own groups. The account's
	 * own list is refreshed by updateGroupAndPageList.
	 */
	public void updateGroupOfMyFriends(int asAccountId) throws SocialNetworkException;

	public void updateGroupOfMyFriends(int asAccountId, SocialNetworkListener.OnUpdateListener listener) throws SocialNetworkException;
	
	/**
	 * Has no listener overload and no visibility argument, unlike reShare.
	 */
	public void repostPost(int asAccountId, String entryId, String content) throws SocialNetworkException;

	/**
	 * The forceRePlurk flag is passed through to the implementation. Whether a repeat plurk is
	 * refused without it is decided there.
	 */
	public void rePlurk(int asAccountId, String plurkId, boolean forceRePlurk, SocialNetworkListener.OnRePlurkListener listener) throws SocialNetworkException;
	
	/**
	 * The muted flag is true to mute and false to unmute. It reports through its own
	 * OnMuteListener.
	 */
	public void mutePlurk(int asAccountId, String plurkId, boolean muted, SocialNetworkListener.OnMuteListener listener) throws SocialNetworkException;

	/**
	 * 
	 * @param asAccountId
	 * @param entryId
	 */
	public void cleanData(int asAccountId, String entryId) throws SocialNetworkException;

	/**
	 * Re-Tweet and Cancel that Re-Tweet original tweet
	 * 
	 * @param asAccountId ID of the SocialNetworkService account
	 * @param statusId StatusID of original tweet you want to Re-Tweet
	 * @param isReTweet T: Re-Tweet, F: Cancel Re-Tweet
	 */
	public void reTweet(int asAccountId, String statusId, boolean isReTweet) throws SocialNetworkException;
}
