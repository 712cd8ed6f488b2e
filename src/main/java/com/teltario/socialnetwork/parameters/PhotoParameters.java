/*
 * Holds the ids, paging values and password for a photo request in one mutable object. Strings
 * start as null and ints as -1. The constructors set id, type, limit and offset, and the longer
 * one also sets the account id. The second id, user id, special album id and password come only
 * from setters.
 */
package com.teltario.socialnetwork.parameters;

public class PhotoParameters {
    private String mAccountId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    /**
     * A second id kept apart from mId; it is read and written only through setId2 and getId2.
     */
    private String mId2 = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mUserId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;

    private String mSpecialAlbumId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;

    private int mIdType = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    private int mOffset = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    private int mLimit = ParameterConstants.PARAMETER_WITH_NO_USE_INT;

    // password
    private String mPassword = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;

    public PhotoParameters() {

    }

    /**
     * The argument order is limit then offset, the reverse of the field declarations, so swapped
     * int arguments would compile without any warning.
     */
    public PhotoParameters(String id, int type,
                           int limit, int offset) {
        mId = id;
        mIdType = type;
        mLimit = limit;
        mOffset = offset;
    }

    public PhotoParameters(String accountId, String id, int type,
                           int limit, int offset) {
        // Delegates first, then sets the account id, which comes first in the argument list.
        this(id, type, limit, offset);
        mAccountId = accountId;
    }

    public String getAccountId() {
        return mAccountId;
    }

    public void setAccountId(String accountId) {
        mAccountId = accountId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setId2(String id) {
        mId2 = id;
    }

    public String getId2() {
        return mId2;
    }

    public void setSpecialAlbumId(String id) {
        mSpecialAlbumId = id;
    }

    public String getSpecialAlbumId() {
        return mSpecialAlbumId;
    }

    public void setIdType(int type) {
        mIdType = type;
    }

    public int getIdType() {
        return mIdType;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }

    public String getPassword() {
        return mPassword;
    }

    /**
     * Stores the string as given, and getPassword returns it unchanged.
     */
    public void setPassword(String password) {
        mPassword = password;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }
}
