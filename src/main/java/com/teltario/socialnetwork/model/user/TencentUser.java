/*
 * Holds a user from the TENCENTWEIBO source on top of the shared user fields, adding idol, fan and
 * favorite counts. The cursor constructor reads the common columns through SocialNetworkUser, then
 * maps us_data1, us_data2 and us_data3 to the three counts. Parceling goes wholly to the
 * superclass.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class TencentUser extends SocialNetworkUser {

    /**
     * Rebuilds the object through the Parcel constructor, so parcel readers get a TencentUser
     * back.
     */
    public static final Parcelable.Creator<TencentUser> CREATOR = new Parcelable.Creator<TencentUser>() {
        @Override
        public TencentUser[] newArray(int size) {
            return new TencentUser[size];
        }

        @Override
        public TencentUser createFromParcel(Parcel in) {
            return new TencentUser(in);
        }
    };
    protected int mIdolCount;
    protected int mFanCount;
    protected int mFavoriteCount;

    public TencentUser() {
        this(TencentUser.class.getSimpleName());
    }

    /**
     * Fixes the source to TENCENTWEIBO; the no-argument constructor calls this with "TencentUser".
     */
    public TencentUser(String socialNetworkName) {
        super(socialNetworkName);
        mSource = SocialNetworkSource.TENCENTWEIBO;
    }

    /**
     * Each count is read only when its column is present in the cursor; otherwise it stays 0.
     */
    public TencentUser(Cursor c) {
        super(c);
        int index;
        index = c.getColumnIndex("us_data1");
        if (index > -1) {
            mIdolCount = c.getInt(index);
        }
        index = c.getColumnIndex("us_data2");
        if (index > -1) {
            mFanCount = c.getInt(index);
        }
        index = c.getColumnIndex("us_data3");
        if (index > -1) {
            mFavoriteCount = c.getInt(index);
        }
    }

    public TencentUser(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setIdolCount(int count) {
        mIdolCount = count;
    }

    public int getIdolCount() {
        return mIdolCount;
    }

    public void setFanCount(int count) {
        mFanCount = count;
    }

    public int getFanCount() {
        return mFanCount;
    }

    public void setFavoriteCount(int count) {
        mFavoriteCount = count;
    }

    public int getFavoriteCount() {
        return mFavoriteCount;
    }

}
