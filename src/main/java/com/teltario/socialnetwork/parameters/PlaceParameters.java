/*
 * Carries a place search: keyword, longitude, latitude, range and result limit.
 */
package com.teltario.socialnetwork.parameters;

public class PlaceParameters {
    private String mKeyword = ParameterConstants.PARAMETER_WITH_NO_USE_STRING;
    /**
     * The coordinates default to the literal -1 rather than to a ParameterConstants sentinel.
     */
    private double mLongitude = -1;
    private double mLatitude = -1;
    /**
     * Range and limit use the int sentinel -1 until a constructor or setter supplies them.
     */
    private int mRange = ParameterConstants.PARAMETER_WITH_NO_USE_INT;
    private int mLimit = ParameterConstants.PARAMETER_WITH_NO_USE_INT;

    public PlaceParameters() {

    }

    /**
     * Longitude comes before latitude in the arguments; range and limit stay at -1.
     */
    public PlaceParameters(String keyword, double longitude, double latitude) {
        mKeyword = keyword;
        mLongitude = longitude;
        mLatitude = latitude;
    }

    /**
     * Repeats the three-argument assignments instead of delegating, so a field added to one
     * constructor must be added to both.
     */
    public PlaceParameters(String keyword, double longitude, double latitude,
                           int range, int limit) {
        mKeyword = keyword;
        mLongitude = longitude;
        mLatitude = latitude;
        mRange = range;
        mLimit = limit;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    public String getKeyword() {
        return mKeyword;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    // range
    public void setRange(int range) {
        mRange = range;
    }

    public int getRange() {
        return mRange;
    }

    // limit
    public void setLimit(int limit) {
        mLimit = limit;
    }

    public int getLimit() {
        return mLimit;
    }

}
