/*
 * Collects the ids, text and paging values for a comment request in one mutable holder. Strings
 * start as null and ints start at -1 from ParameterConstants, so a reader can tell that a field
 * was never given by comparing it against those sentinels. The two constructors cover id, comment
 * id, message, receiver and the three paging counts, and the longer one adds only the account id.
 * Album id, special album id, user id, object id, id type and the RR post type can be set only
 * through setters.
 */
package com.teltario.socialnetwork.parameters;

public class CommentParameters {
    private String mAccountId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mAlbumId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mSpecialAlbumId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mUserId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mObjectId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    /**
     * Expected to hold one of the ParameterConstants.Id TYPE_ values once set; -1 means no type
     * was given.
     */
    private int mIdType = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    private String mCid = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mMessage = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mReceiverName = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private int mTotalCount = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    private int mQuantity = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    private int mOffset = ParameterConstants.PARAMETER_WITH_NO_USE_INT;

    /**
     * Stays -1 until setRRPostType is called; no constructor sets it.
     */
    private int mRRPostType = ParameterConstants.PARAMETER_WITH_NO_USE_INT;

    public CommentParameters() {

    }

    /**
     * commentId fills mCid and receiver fills mReceiverName. totalCount, quantity and offset are
     * stored without range checks, so -1 or negative values pass through unchanged.
     */
    public CommentParameters(String id, String commentId, String message,
                             String receiver, int totalCount, int quantity, int offset) {
        mId = id;
        mCid = commentId;
        mMessage = message;
        mTotalCount = totalCount;
        mQuantity = quantity;
        mOffset = offset;
        mReceiverName = receiver;
    }

    public CommentParameters(String accountId, String id, String commentId,
                             String message, String receiver, int totalCount, int quantity, int offset) {
        // Runs the seven-argument constructor first, then adds the account id, which is the
        // leading argument here.
        this(id, commentId, message, receiver, totalCount, quantity, offset);
        mAccountId = accountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }

    public void setSpecialAlbumId(String albumId) {
        mSpecialAlbumId = albumId;
    }

    public String getSpecialAlbumId() {
        return mSpecialAlbumId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setObjectId(String objectId) {
        mObjectId = objectId;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    /**
     * The comment id is kept in mCid, separate from the general id in mId.
     */
    public void setCommentId(String commentId) {
        mCid = commentId;
    }

    public String getCommentId() {
        return mCid;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    // total count
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    // quantity
    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public int getQuantity() {
        return mQuantity;
    }

    // offset for list
    public void setOffset(int offset) {
        mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }

    // receiver name
    public void setReceiverName(String receiverName) {
        mReceiverName = receiverName;
    }

    public String getReceiverName() {
        return mReceiverName;
    }

    /**
     * Accepts any int; nothing checks it against the ParameterConstants.Id codes.
     */
    public void setIdType(int type) {
        mIdType = type;
    }

    public int getIdType() {
        return mIdType;
    }

    public void setRRPostType(int type) {
        mRRPostType = type;
    }

    public int getRRPostType() {
        return mRRPostType;
    }
}
