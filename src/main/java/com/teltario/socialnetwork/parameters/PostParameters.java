/*
 * Gathers everything a post request may carry: type, target ids, message, links, like flag,
 * visibility, title, tags, privacy flags and several string options. The defaults are mixed: the
 * id, message and URL strings start as null; title, safety level, content type and hidden start as
 * empty strings; tags start as null; isPublic starts true and the other booleans false. The
 * constructor fills only the core post fields, leaving album id, photo id and every field from
 * visibility down at their defaults until setters run.
 */
package com.teltario.socialnetwork.parameters;

import java.util.Collection;

public class PostParameters {
    /**
     * Defaults to ParameterConstants.Post.TYPE_COMMON, value 17, not to -1 like other int types.
     */
    private int mPostType = ParameterConstants.Post.TYPE_COMMON;
    private String mUserId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mAlbumId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mPhotoId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mMessage = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mUrl = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mLocalPictureUrl = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mPostId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private boolean mIsLike = ParameterConstants.PARAMETER_WITH_NO_USE_BOOLEAN;
    /**
     * Starts as VisibilityFlag.CONNECTIONS_ONLY, and setVisibility accepts any value, including
     * null.
     */
    private VisibilityFlag mVisibility = VisibilityFlag.CONNECTIONS_ONLY;
    /**
     * Public, so callers can write it directly without setTitle; both paths change the same field.
     */
    public String mTitle = "";
    /**
     * A raw Collection, so element types are unchecked; getTags returns the same reference that
     * setTags stored.
     */
    private Collection mTags = null;
    /**
     * True by default, unlike mIsFriend and mIsFamily, so a fresh object reads as public, not
     * friend and not family.
     */
    private boolean mIsPublic = true;
    private boolean mIsFriend = false;
    private boolean mIsFamily = false;
    /**
     * These three start as empty strings, not null, so their getters return null only if a setter
     * stores null.
     */
    private String mSafetyLevel = "";
    private String mContentType = "";
    private String mHidden = "";
    /**
     * False unless setAsync(true) is called; no constructor sets it.
     */
    private boolean mIsAsync = false;

    public PostParameters() {

    }

    /**
     * postType replaces the TYPE_COMMON default, and localPicUrl fills mLocalPictureUrl.
     */
    public PostParameters(int postType, String userId, String message,
                          String url, String localPicUrl, String postId, boolean isLike) {
        mPostType = postType;
        mUserId = userId;
        mMessage = message;
        mUrl = url;
        mLocalPictureUrl = localPicUrl;
        mPostId = postId;
        mIsLike = isLike;
    }

    public void setPostType(int type) {
        mPostType = type;
    }

    public int getPostType() {
        return mPostType;
    }

    // user id
    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    // album id
    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    // photo id
    public void setPhotoId(String photoId) {
        mPhotoId = photoId;
    }

    public String getPhotoId() {
        return mPhotoId;
    }

    // message
    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    // url
    public void setUrl(String url) {
        mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    // local picture url
    public void setLocalPictureUrl(String localPicUrl) {
        mLocalPictureUrl = localPicUrl;
    }

    public String getLocalPictureUrl() {
        return mLocalPictureUrl;
    }

    // post id
    public void setPostId(String postId) {
        mPostId = postId;
    }

    public String getPostId() {
        return mPostId;
    }

    // is like
    public void setIsLike(boolean isLike) {
        mIsLike = isLike;

    }

    public boolean getIsLike() {
        return mIsLike;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public Collection getTags() {
        return mTags;
    }

    public void setTags(Collection tags) {
        mTags = tags;
    }

    public boolean isPublic() {
        return mIsPublic;
    }

    /**
     * The setters drop the "is" prefix: setPublic, setFriend, setFamily and setAsync pair with
     * isPublic, isFriend, isFamily and isAsync.
     */
    public void setPublic(boolean isPublic) {
        mIsPublic = isPublic;
    }

    public boolean isFriend() {
        return mIsFriend;
    }

    public void setFriend(boolean isFriend) {
        mIsFriend = isFriend;
    }

    public boolean isFamily() {
        return mIsFamily;
    }

    public void setFamily(boolean isFamily) {
        mIsFamily = isFamily;
    }

    public String getSafetyLevel() {
        return mSafetyLevel;
    }

    public void setSafetyLevel(String safetyLevel) {
        mSafetyLevel = safetyLevel;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    public String getHidden() {
        return mHidden;
    }

    public void setHidden(String hidden) {
        mHidden = hidden;
    }

    public boolean isAsync() {
        return mIsAsync;
    }

    public void setAsync(boolean isAsync) {
        mIsAsync = isAsync;
    }

    public VisibilityFlag getVisibility() {
        return mVisibility;
    }

    public void setVisibility(VisibilityFlag mVisibility) {
        this.mVisibility = mVisibility;
    }


}
