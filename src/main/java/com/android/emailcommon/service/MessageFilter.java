/*
 * Pairs a filter string with an integer filter type, and lets the pair be compared, hashed and
 * sent through an Android Parcel. Equality and hashing both use the two fields, so equal filters
 * always hash alike. The Parcel writer and the Parcel constructor must keep the same field order,
 * string then int, and CREATOR rebuilds instances through that constructor.
 */
package com.android.emailcommon.service;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class MessageFilter implements Parcelable {
    public static int TYPE_ALL_MAIL = 0;
    public static int TYPE_SUBJECT = 1;
    public static int TYPE_FROM = 2;
    public static int TYPE_TO = 3;

    final public String mFilter;
    final public int mFilterType;

    /**
     * Any int is accepted as the type; nothing checks it against the TYPE_ constants.
     */
    public MessageFilter(String filterString, int filterType) {
        mFilter = filterString;
        mFilterType = filterType;
    }

    @Override
    public boolean equals(Object object) {
        boolean equal = false;
        if (object == this) {
            equal = true;
        } else if (object != null && object instanceof MessageFilter) {
            MessageFilter o = (MessageFilter)object;
            // TextUtils.equals treats two null filter strings as equal, so null filters still
            // compare by type.
            equal = TextUtils.equals(mFilter, o.mFilter) && mFilterType == o.mFilterType;
        }
        return equal;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null mFilter, which keeps hashing consistent with the null
        // handling in equals.
        return Objects.hash(mFilter, mFilterType);
    }

    @Override
    public String toString() {
        return "[MessagesFilter " + mFilter + ":" + mFilterType + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @SuppressWarnings("hiding")
    public static final Parcelable.Creator<MessageFilter> CREATOR =
        new Parcelable.Creator<MessageFilter>(){

            @Override
            public MessageFilter createFromParcel(Parcel source) {
                return new MessageFilter(source);
            }

            @Override
            public MessageFilter[] newArray(int size) {
                return new MessageFilter[size];
            }};

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFilter);
        dest.writeInt(mFilterType);
    }

    public MessageFilter(Parcel source) {
        mFilter = source.readString();
        mFilterType = source.readInt();
    }

    public static boolean isEquals(MessageFilter mf1, MessageFilter mf2) {
        // Two nulls count as equal and a single null never does; otherwise the result comes from
        // equals.
        if ((mf1 == null) && (mf2 == null)) return true;
        if ((mf1 == null) || (mf2 == null)) return false;
        return mf1.equals(mf2);
    }
}
