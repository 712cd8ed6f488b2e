/*
 * Extends the base parameter with a stream type, an id with its id type, and a time window with
 * offset and quantity, held as plain mutable fields. Setters store values unchecked, so negatives
 * or a begin time after the end time are kept as given.
 */
package com.teltario.socialnetwork.parameter;

public class StreamItemParameter extends SocialNetworkParameter {

    private int mStreamType;
    /**
     * Null until setId is called; the int fields start at zero.
     */
    private String mId;
    private int mIdType;
    private long mBeginTime;
    private long mEndTime;
    private int mOffset;
    private int mQuantity;

    public void setStreamType(int streamtype) {
        this.mStreamType = streamtype;
    }

    public int getStreamType() {
        return this.mStreamType;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getId() {
        return this.mId;
    }

    public void setIdType(int idType) {
        this.mIdType = idType;
    }

    public int getIdType() {
        return this.mIdType;
    }

    public void setBeginTime(final long beginTime) {
        this.mBeginTime = beginTime;
    }

    public long getBeginTime() {
        return mBeginTime;
    }

    public void setEndTime(final long endTime) {
        this.mEndTime = endTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setOffset(final int offset) {
        this.mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }

    public void setQuantity(final int quantity) {
        this.mQuantity = quantity;
    }

    public int getQuantity() {
        return mQuantity;
    }

    /**
     * Overwrites all four window fields in one call, replacing anything the single setters stored
     * earlier.
     */
    public void setTimeParameters(final long beginTime, final long endTime, final int offset, final int quantity) {
        this.mBeginTime = beginTime;
        this.mEndTime = endTime;
        this.mOffset = offset;
        this.mQuantity = quantity;
    }

}
