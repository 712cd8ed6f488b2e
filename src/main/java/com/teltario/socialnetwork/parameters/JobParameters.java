/*
 * Holds a job request's id, id type and bookmark flag. The string starts as null, the type as -1
 * and the flag as false.
 */
package com.teltario.socialnetwork.parameters;

public class JobParameters {
    private String mId = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    private int mIdType = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    private boolean mIsBookmark = ParameterConstants.PARAMETER_WITH_NO_USE_BOOLEAN;

    public JobParameters() {
    }

    /**
     * Leaves the bookmark flag false; only setIsBookmark changes it.
     */
    public JobParameters(String id, int type) {
        mId = id;
        mIdType = type;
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

    /**
     * Returns false both when the flag was never set and when it was set to false.
     */
    public boolean getIsBookmark() {
        return mIsBookmark;
    }

    public void setIsBookmark(boolean isBookmark) {
        this.mIsBookmark = isBookmark;
    }
}
