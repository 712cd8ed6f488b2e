/*
 * Limitation for user-list fetches that keeps only limit and offset. Every other field is pinned
 * to an unused marker by the overridden setters.
 */
package com.teltario.socialnetwork.parameter.limitation;

import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.parameter.BaseTimeLimitation;

public class UserListTimeLimitation extends BaseTimeLimitation {

    /**
     * Separate CREATOR so that parcel reads produce a UserListTimeLimitation rather than the base
     * type.
     */
    public static final Parcelable.Creator<UserListTimeLimitation> //
    CREATOR = new Parcelable.Creator<UserListTimeLimitation>() {
        @Override
        public UserListTimeLimitation createFromParcel(Parcel source) {
            return new UserListTimeLimitation(source);
        }

        @Override
        public UserListTimeLimitation[] newArray(int size) {
            return new UserListTimeLimitation[size];
        }
    };

    public UserListTimeLimitation(Parcel source) {
        super(source);
    }

    public UserListTimeLimitation(int limit, int offset) {
        setLimit(limit);
        setOffset(offset);

        // Each of these calls lands in an override that ignores its argument. The times therefore
        // hold -2147483648 as a long, and the ids hold NO_USE.
        setBeginTime(java.lang.Integer.MIN_VALUE);
        setEndTime(java.lang.Integer.MIN_VALUE);
        setBeginId("NO_USE");
        setEndId("NO_USE");
        setQuantity(Integer.MIN_VALUE);
    }

    // Only limit and offset apply; the other values are always pinned to the unused markers.
    @Override
    public void setBeginTime(long begin) {
        // Example: setBeginTime(42) stores -2147483648. The base readFromParcel writes fields
        // directly, so parceled values skip this override.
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
