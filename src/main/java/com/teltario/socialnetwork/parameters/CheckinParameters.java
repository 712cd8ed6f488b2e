/*
 * Carries a check-in's message, place id, tagged user ids and timestamp, with no validation.
 */
package com.teltario.socialnetwork.parameters;

public class CheckinParameters {

    private String mMessage = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private String mPlaceId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    /**
     * Starts as an empty array rather than null, so getUserIds returns an array unless a caller
     * passes null.
     */
    private String[] mUserIds = new String[0];
    /**
     * Zero marks an unset timestamp. No constructor sets it; only setTimestamp does.
     */
    private long mTimestamp = 0;

    public CheckinParameters() {

    }

    public CheckinParameters(String message, String placeId, String[] userIds) {
        mMessage = message;
        mPlaceId = placeId;
        // The caller's array reference is kept as is, so later changes to that array show through
        // getUserIds.
        mUserIds = userIds;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }


    public void setPlaceId(String placeId) {
        mPlaceId = placeId;
    }

    public String getPlaceId() {
        return mPlaceId;
    }

    public void setUserIds(String[] userIds) {
        mUserIds = userIds;
    }

    public String[] getUserIds() {
        return mUserIds;
    }

    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }

    public long getTimestamp() {
        return mTimestamp;
    }


}
