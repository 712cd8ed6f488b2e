/*
 * Holds a login state, its source bit and an account name, and moves them through a Parcel. A null
 * account name is written as a marker string so the read side can turn it back into null.
 */
package com.teltario.socialnetwork.callback;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseLoginState implements Parcelable {

    public int mLoginState;
    public int mSource;
    public String mAccountName;
    // Stands in for a null account name in the parcel
    private static final String NONE = "NONE";

    /**
     * Takes state first, then source, and passes them on swapped, in the order of the (source,
     * state, accountName) constructor.
     */
    public ResponseLoginState(int state, int source){
        this(source, state, "ACCOUNT_SINGLE");
    }

    /**
     * The fields are public and mutable. accountName may be null, and writeToParcel handles that.
     */
    public ResponseLoginState(int source, int state, String accountName){
        mSource = source;
        mLoginState = state;
        mAccountName = accountName;
    }

    public ResponseLoginState(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Must mirror writeToParcel's order of source, state, name. The marker read back becomes null
     * again, so a null name survives a round trip.
     */
    public void readFromParcel(Parcel in) {
        mSource = in.readInt();
        mLoginState = in.readInt();
        mAccountName = in.readString();
        if(mAccountName.equals(NONE))
            mAccountName = null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSource);
        dest.writeInt(mLoginState);
        // Writes the marker in place of null, so readFromParcel always gets a non-null string to
        // compare.
        dest.writeString(mAccountName == null ? NONE : mAccountName);
    }

    public static final Creator<ResponseLoginState> CREATOR = new Creator<ResponseLoginState>() {
        @Override
        public ResponseLoginState createFromParcel(Parcel source) {
            return new ResponseLoginState(source);
        }

        @Override
        public ResponseLoginState[] newArray(int size) {
            return new ResponseLoginState[size];
        }
    };
}
