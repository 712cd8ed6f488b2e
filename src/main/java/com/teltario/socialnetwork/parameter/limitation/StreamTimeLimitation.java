/*
 * Limitation for stream fetches, built from a quantity alone or from a begin time, an end time and
 * a quantity. The ids, limit and offset always hold unused markers.
 */
package com.teltario.socialnetwork.parameter.limitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.parameter.BaseTimeLimitation;

public class StreamTimeLimitation extends BaseTimeLimitation {

    /**
     * Separate CREATOR so that unparceling yields a StreamTimeLimitation.
     */
    public static final Parcelable.Creator<StreamTimeLimitation> //
    CREATOR = new Parcelable.Creator<StreamTimeLimitation>() {
        @Override
        public StreamTimeLimitation createFromParcel(Parcel source) {
            return new StreamTimeLimitation(source);
        }

        @Override
        public StreamTimeLimitation[] newArray(int size) {
            return new StreamTimeLimitation[size];
        }
    };

    public StreamTimeLimitation(Parcel source) {
        super(source);
    }

    public StreamTimeLimitation(int quantity) {
        setQuantity(quantity);
        // The time setters are not overridden here, so both times store the marker -2147483648,
        // widened to long.
        setBeginTime(java.lang.Integer.MIN_VALUE);
        setEndTime(java.lang.Integer.MIN_VALUE);
        setBeginId("NO_USE");
        setEndId("NO_USE");
        setLimit(Integer.MIN_VALUE);
        setOffset(Integer.MIN_VALUE);
    }

    public StreamTimeLimitation(long begin, long end, int quantity) {
        // Stored as passed, since nothing here orders or validates begin against end.
        setBeginTime(begin);
        setEndTime(end);
        setQuantity(quantity);
        setBeginId("NO_USE");
        setEndId("NO_USE");
        setLimit(Integer.MIN_VALUE);
        setOffset(Integer.MIN_VALUE);
    }

    // Ids, limit and offset do not apply to streams and are always pinned to the unused markers.
    @Override
    public void setBeginId(String id) {
        super.setBeginId("NO_USE");
    }

    @Override
    public void setEndId(String id) {
        super.setEndId("NO_USE");
    }

    @Override
    public void setLimit(int limit) {
        // Any caller value is discarded: setLimit(20) leaves -2147483648.
        super.setLimit(Integer.MIN_VALUE);
    }

    @Override
    public void setOffset(int offset) {
        super.setOffset(Integer.MIN_VALUE);
    }

}
