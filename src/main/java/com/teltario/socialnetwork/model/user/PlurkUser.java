/*
 * Holds a user from the PLURK source on top of the shared user fields, adding a karma score, an
 * avatar number and fan and friend counts. The cursor constructor first lets SocialNetworkUser
 * read the common columns, then maps the generic us_data1 to us_data4 columns onto these fields.
 * Parceling goes wholly to the superclass.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class PlurkUser extends SocialNetworkUser {

    public static final Parcelable.Creator<PlurkUser> CREATOR = new Parcelable.Creator<PlurkUser>() {
        @Override
        public PlurkUser[] newArray(int size) {
            return new PlurkUser[size];
        }

        @Override
        public PlurkUser createFromParcel(Parcel in) {
            return new PlurkUser(in);
        }
    };

    /**
     * Read with getFloat, unlike the other extra fields, which are read as integers.
     */
    protected float mKarma;
    protected int mAvator;
    protected int mFansCount;
    protected int mFriendsCount;

    public PlurkUser() {
        this(PlurkUser.class.getSimpleName());
    }

    /**
     * Fixes the source to PLURK; the no-argument constructor calls this with "PlurkUser".
     */
    public PlurkUser(String socialNetworkName) {
        super(socialNetworkName);
        mSource = SocialNetworkSource.PLURK;
    }

    /**
     * Each column is looked up by name and read only when getColumnIndex finds it (index above
     * -1), so a column left out of the query leaves its field at 0.
     */
    public PlurkUser(Cursor c) {
        super(c);
        int index;
        index = c.getColumnIndex("us_data4");
        if (index > -1) {
            mKarma = c.getFloat(index);
        }
        index = c.getColumnIndex("us_data1");
        if (index > -1) {
            mAvator = c.getInt(index);
        }
        index = c.getColumnIndex("us_data2");
        if (index > -1) {
            mFansCount = c.getInt(index);
        }
        index = c.getColumnIndex("us_data3");
        if (index > -1) {
            mFriendsCount = c.getInt(index);
        }
    }

    public PlurkUser(Parcel in) {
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

    public void setKarma(float score) {
        mKarma = score;
    }

    public float getKarma() {
        return mKarma;
    }

    public void setAvator(int avator) {
        mAvator = avator;
    }

    public int getAvator() {
        return mAvator;
    }

    public void setFansCount(int fansCount) {
        mFansCount = fansCount;
    }

    public int getFansCount() {
        return mFansCount;
    }

    public void setFriendsCount(int friendsCount) {
        mFriendsCount = friendsCount;
    }

    public int getFriendsCount() {
        return mFriendsCount;
    }

}
