/*
 * Holds the fields for an album request (user, album name, message, primary photo and album id) as
 * plain mutable values. Each string starts as ParameterConstants.PARAMETER_WITH_NO_USE_STRING,
 * which is null, so a getter returns null for any field that neither a constructor nor a setter
 * filled. The constructors chain from fewest to most arguments, and none of them sets the album
 * id; only setAlbumId does.
 */
package com.teltario.socialnetwork.parameters;

public class AlbumParameters {

    private String mAlbumId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mUserId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mAlbumName = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mMessage = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mPrimaryPhotoId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;


    public AlbumParameters() {

    }

    public AlbumParameters(String mAlbumName, String mMessage) {
        this.mAlbumName = mAlbumName;
        this.mMessage = mMessage;
    }

    public AlbumParameters(String mAlbumName, String mMessage, String mPrimaryPhotoId) {
        this(mAlbumName, mMessage);
        this.mPrimaryPhotoId = mPrimaryPhotoId;
    }

    /**
     * Delegates first, so name, message and photo id are set before the user id. Note that the
     * user id is the first argument here.
     */
    public AlbumParameters(String mUserId, String mAlbumName, String mMessage,
                           String mPrimaryPhotoId) {
        this(mAlbumName, mMessage, mPrimaryPhotoId);
        this.mUserId = mUserId;
    }


    // userId
    public void setUserId(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    // album name
    public void setAlbumName(String albumName) {
        mAlbumName = albumName;
    }

    /**
     * getName is the reader for setAlbumName; the two names differ but use the same field.
     */
    public String getName() {
        return mAlbumName;
    }

    // album message
    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }


    // photo id for primary image
    public void setPrimaryPhotoId(String primaryImageId) {
        mPrimaryPhotoId = primaryImageId;
    }

    public String getPrimaryPhotoId() {
        return mPrimaryPhotoId;
    }

    // album id
    public void setAlbumId(String albumId) {
        mAlbumId = albumId;
    }

    public String getAlbumId() {
        return mAlbumId;
    }


}
