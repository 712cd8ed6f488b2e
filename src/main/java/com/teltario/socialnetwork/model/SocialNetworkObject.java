/*
 * Base for the parcelable social-network models: it holds a source code, a unique id, a class-type
 * name and an account name. It writes them to a parcel as one int and then three strings, in that
 * order. Subclasses call the super parcel methods first and append their own fields after, so this
 * order must not change without updating every subclass. Constructors fill unset strings with
 * NONE, and one overload takes source and account from a database cursor.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class SocialNetworkObject implements Parcelable {
    /**
     * Marks an absent string: constructors use it for the unique id and account, and subclasses
     * write it in place of null.
     */
    protected static final String NONE = "NONE";

    protected int mSource;
    protected String mUniqueId;
    protected String mClassType;
    protected String mAccountName;

    public static final Creator<SocialNetworkObject> CREATOR = new Creator<SocialNetworkObject>() {

        public SocialNetworkObject[] newArray(int size) {
            return new SocialNetworkObject[size];
        }

        public SocialNetworkObject createFromParcel(Parcel source) {
            return new SocialNetworkObject(source);
        }
    };

    public SocialNetworkObject() {
        mUniqueId = NONE;
        mClassType = getClass().getSimpleName();
        mAccountName = NONE;
        mSource = SocialNetworkSource.UNKNOWN;
    }

    public SocialNetworkObject(Cursor c) {
        mUniqueId = NONE;
        mClassType = getClass().getSimpleName();
        mAccountName = NONE;
        // getColumnIndex returns -1 for a missing column; in that case mSource keeps Java's
        // default 0 rather than SocialNetworkSource.UNKNOWN.
        int sourceIndex = c.getColumnIndex("source");
        if (sourceIndex > -1) {
            mSource = c.getInt(sourceIndex);
        }
        int accountIndex = c.getColumnIndex("account");
        if (accountIndex > -1) {
            mAccountName = c.getString(accountIndex);
        }
    }

    /**
     * readFromParcel is virtual, so a subclass override runs here, before that subclass's own
     * constructor body.
     */
    public SocialNetworkObject(Parcel source) {
        readFromParcel(source);
    }

    public SocialNetworkObject(String classType, int source, String account) {
        mUniqueId = NONE;
        mClassType = classType;
        mSource = source;
        mAccountName = account;
    }

    public SocialNetworkObject(String classType) {
        mUniqueId = NONE;
        mClassType = classType;
        mSource = SocialNetworkSource.UNKNOWN;
        mAccountName = NONE;
    }

    public void readFromParcel(Parcel source) {
        mSource = source.readInt();
        mUniqueId = source.readString();
        mClassType = source.readString();
        mAccountName = source.readString();
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mSource);
        dest.writeString(mUniqueId);
        dest.writeString(mClassType);
        dest.writeString(mAccountName);
    }

    /**
     * The base class always reports true.
     */
    public boolean hasBasicData() {
        return true;
    }

    public int getSource() {
        return mSource;
    }

    public void setUniqueId(String id) {
        mUniqueId = id;
    }

    public String getUniqueId() {
        return mUniqueId;
    }

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    public String getAccountName() {
        return mAccountName;
    }

}
