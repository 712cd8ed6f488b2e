/*
 * Carries paging and time-window parameters (begin and end times, begin and end ids, a limit, an
 * offset and a quantity) and passes them between components as a Parcel. Subclasses choose which
 * of these values apply by overriding setters so that the other values always hold unused markers.
 */
package com.teltario.socialnetwork.parameter;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseTimeLimitation implements Parcelable {

    /**
     * Markers for a value that does not apply: Integer.MIN_VALUE for numbers and NO_USE for ids.
     * The subclasses store these same values as literals.
     */
    protected static final int NO_USE_INT = java.lang.Integer.MIN_VALUE;
    protected static final String NO_USE_STRING = "NO_USE";
    public static final int DEFAULT_INT = -1;

    public static final Parcelable.Creator<BaseTimeLimitation> //
    CREATOR = new Parcelable.Creator<BaseTimeLimitation>() {
        @Override
        public BaseTimeLimitation createFromParcel(Parcel source) {
            return new BaseTimeLimitation(source);
        }

        @Override
        public BaseTimeLimitation[] newArray(int size) {
            return new BaseTimeLimitation[size];
        }
    };

    /**
     * With the no-argument constructor, every field starts at 0 or null until a setter runs.
     */
    private long mBeginTime;
    private long mEndTime;
    private String mBeginId;
    private String mEndId;
    private int mLimit;
    private int mOffset;
    private int mQuantity;// when fetch stream , used as limit parameter

    public BaseTimeLimitation() {

    }

    public BaseTimeLimitation(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Assigns fields directly rather than through setters, so subclass setter overrides cannot
     * change restored values. The read order long, long, String, String, int, int, int must match
     * writeToParcel exactly, or every later field shifts.
     */
    private void readFromParcel(Parcel source) {
        mBeginTime = source.readLong();
        mEndTime = source.readLong();
        mBeginId = source.readString();
        mEndId = source.readString();
        mLimit = source.readInt();
        mOffset = source.readInt();
        mQuantity = source.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // readFromParcel relies on this write order, so a new field must be added at the same
        // position in both methods.
        dest.writeLong(mBeginTime);
        dest.writeLong(mEndTime);
        dest.writeString(mBeginId);
        dest.writeString(mEndId);
        dest.writeInt(mLimit);
        dest.writeInt(mOffset);
        dest.writeInt(mQuantity);
    }

    public void setBeginTime(long begin) {
        mBeginTime = begin;
    }

    public long getBegineTime() {
        return mBeginTime;
    }

    public void setEndTime(long end) {
        mEndTime = end;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setBeginId(String id) {
        mBeginId = id;
    }

    public String getBeginId() {
        return mBeginId;
    }

    public void setEndId(String id) {
        mEndId = id;
    }

    public String getEndId() {
        return mEndId;
    }

    public void setLimit(int limit) {
        mLimit = limit;
    }

    public int getLimit() {
        return mLimit;
    }

    public void setOffset(int offset) {
        mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setQuantity(int quantity) {
        mQuantity = quantity;
    }

    public int getQuantity() {
        return mQuantity;
    }

}
