/*
 * Holds a user from the SINAWEIBO source on top of the shared user fields, adding an introduction
 * text and follower and following counts. The cursor constructor reads the common columns through
 * SocialNetworkUser, then maps us_data1 to the introduction and us_data2 and us_data3 to the two
 * counts. Parceling goes wholly to the superclass.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class SinaUser extends SocialNetworkUser {

    /**
     * Rebuilds the object through the Parcel constructor, so parcel readers get a SinaUser back.
     */
    public static final Parcelable.Creator<SinaUser> CREATOR = new Parcelable.Creator<SinaUser>() {
        @Override
        public SinaUser[] newArray(int size) {
            return new SinaUser[size];
        }

        @Override
        public SinaUser createFromParcel(Parcel in) {
            return new SinaUser(in);
        }
    };
    protected String mIntroduction;
    protected int mFollowerCount;
    protected int mFollowingCount;

    public SinaUser() {
        this(SinaUser.class.getSimpleName());
    }

    /**
     * Fixes the source to SINAWEIBO; the no-argument constructor calls this with "SinaUser".
     */
    public SinaUser(String socialNetworkName) {
        super(socialNetworkName);
        mSource = SocialNetworkSource.SINAWEIBO;
    }

    /**
     * Each extra column is read only if the cursor has it; otherwise the introduction stays null
     * and the counts stay 0.
     */
    public SinaUser(Cursor c) {
        super(c);
        int index;
        index = c.getColumnIndex("us_data1");
        if (index > -1) {
            mIntroduction = c.getString(index);
        }
        index = c.getColumnIndex("us_data2");
        if (index > -1) {
            mFollowerCount = c.getInt(index);
        }
        index = c.getColumnIndex("us_data3");
        if (index > -1) {
            mFollowingCount = c.getInt(index);
        }
    }

    public SinaUser(Parcel in) {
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

    public void setIntroduction(String introduction) {
        mIntroduction = introduction;
    }

    public String getIntroduction() {
        return mIntroduction;
    }

    public void setFollowerCount(int followerCount) {
        mFollowerCount = followerCount;
    }

    public int getFollowerCount() {
        return mFollowerCount;
    }

    public void setFollowingCount(int followingCount) {
        mFollowingCount = followingCount;
    }

    public int getFollowingCount() {
        return mFollowingCount;
    }
}
