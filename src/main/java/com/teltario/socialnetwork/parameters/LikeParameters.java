/*
 * Describes a like action: which id, of which id type, and whether it is a like, plus an optional
 * user id and comment.
 */
package com.teltario.socialnetwork.parameters;

public class LikeParameters {
    private String mId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private int mIdType = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    /**
     * False by default, the same value that setIsLike(false) gives, so an unset flag reads as "not
     * a like".
     */
    private boolean mIsLike = ParameterConstants.PARAMETER_WITH_NO_USE_BOOLEAN;

    private String mUserId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mComment = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;

    public LikeParameters() {
    }

    /**
     * User id and comment stay null here; only setUserId and setComment fill them.
     */
    public LikeParameters(String id, int type, boolean isLike) {
        mId = id;
        mIdType = type;
        mIsLike = isLike;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setIdType(int type) {
        mIdType = type;
    }

    public int getIdType() {
        return mIdType;
    }

    public void setIsLike(boolean isLike) {
        mIsLike = isLike;
    }

    public boolean getIsLike() {
        return mIsLike;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getComment() {
        return mComment;
    }

    public void setComment(String comment) {
        mComment = comment;
    }
}
