/*
 * Limitation for photo fetches that accepts only a limit and an offset. The times, ids and
 * quantity stay at unused markers through overridden setters.
 */
package com.teltario.socialnetwork.parameter.limitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.parameter.BaseTimeLimitation;

public class PhotoTimeLimitation extends BaseTimeLimitation {

    /**
     * Separate CREATOR so that a parcel read yields a PhotoTimeLimitation.
     */
    public static final Parcelable.Creator<PhotoTimeLimitation> //
    CREATOR = new Parcelable.Creator<PhotoTimeLimitation>() {
        @Override
        public PhotoTimeLimitation createFromParcel(Parcel source) {
            return new PhotoTimeLimitation(source);
        }

        @Override
        public PhotoTimeLimitation[] newArray(int size) {
            return new PhotoTimeLimitation[size];
        }
    };

    public PhotoTimeLimitation(Parcel source) {
        super(source);
    }

    public PhotoTimeLimitation(int limit, int offset) {
        setLimit(limit);
        setOffset(offset);

        // Each call goes through an override below that discards its argument. The begin and end
        // times end up as -2147483648 stored in a long.
        setBeginTime(java.lang.Integer.MIN_VALUE);
        setEndTime(java.lang.Integer.MIN_VALUE);
        setBeginId("NO_USE");
        setEndId("NO_USE");
        setQuantity(Integer.MIN_VALUE);
    }

    // Only limit and offset apply; the other values are always pinned to the unused markers.
    @Override
    public void setBeginTime(long begin) {
        // Whatever is passed is dropped: setBeginTime(5000) leaves -2147483648. Values restored
        // from a Parcel bypass this method.
        super.setBeginTime(java.lang.Integer.MIN_VALUE);
    }

    @Override
    public void setEndTime(long end) {
        super.setEndTime(java.lang.Integer.MIN_VALUE);
    }

    @Override
    public void setBeginId(String id) {
        super.setBeginId("NO_USE");
    }

    @Override
    public void setEndId(String id) {
        super.setEndId("NO_USE");
    }

    @Override
    public void setQuantity(int quantity) {
        super.setQuantity(Integer.MIN_VALUE);
    }
}
