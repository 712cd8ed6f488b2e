/*
 * Carries one result for a social network source: the source bit, a state code and a success flag.
 * It flattens them through Android's Parcel so they can cross a process boundary.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseBoolean implements Parcelable {
    protected int mSource;
    protected boolean mIsSuccess;
    protected int mStateCode;

    /**
     * Success is derived here, not passed in: a state code of 1 gives true, and any other value,
     * such as 0 or -1, gives false.
     */
    public ResponseBoolean(int source, int mStateCode){
        mSource = source;
        this.mStateCode = mStateCode;
        mIsSuccess = mStateCode == 1 ? true:false;

    }

    public ResponseBoolean(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in write order: source, success as 1 or 0, then state code. The flag is taken from the
     * parcel, not recomputed from the code.
     */
    void readFromParcel(Parcel in) {
        mSource = in.readInt();
        mIsSuccess = in.readInt() == 1 ? true : false;
        mStateCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSource);
        dest.writeInt(mIsSuccess  ? 1 : 0);
        dest.writeInt(mStateCode);
    }

    public int getSource() {
        return mSource;
    }
    public boolean getIsSuccess() {
        return mIsSuccess;
    }

    public int getStateCode() {
        return mStateCode;
    }
    public static final Creator<ResponseBoolean> CREATOR = new Creator<ResponseBoolean>() {
        @Override
        public ResponseBoolean createFromParcel(Parcel source) {
            return new ResponseBoolean(source);
        }

        @Override
        public ResponseBoolean[] newArray(int size) {
            return new ResponseBoolean[size];
        }
    };
}
