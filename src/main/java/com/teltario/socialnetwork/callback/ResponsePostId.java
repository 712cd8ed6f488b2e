/*
 * Reports the post id a source returned, together with its source bit and state code, in a form a
 * Parcel can carry.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponsePostId implements Parcelable {
    public int mSource;
    public String mPostId;
    public int mStateCode;

    public ResponsePostId(int mSource, String mPostId, int mStateCode){
        this.mSource = mSource;
        this.mPostId = mPostId;
        this.mStateCode = mStateCode;
    }

    public ResponsePostId(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Field order must match writeToParcel: source, post id, state code. A null post id comes back
     * as null, because Parcel strings allow null.
     */
    void readFromParcel(Parcel in) {
        mSource = in.readInt();
        mPostId = in.readString();
        mStateCode = in.readInt();
    }
    public static final Creator<ResponsePostId> CREATOR = new Creator<ResponsePostId>() {
        @Override
        public ResponsePostId createFromParcel(Parcel source) {
            return new ResponsePostId(source);
        }

        @Override
        public ResponsePostId[] newArray(int size) {
            return new ResponsePostId[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order needs the same change in readFromParcel, or fields would be
        // read into the wrong slots.
        dest.writeInt(mSource);
        dest.writeString(mPostId);
        dest.writeInt(mStateCode);
    }
}
