/*
 * Holds a user from the LINKEDIN source on top of the shared user fields, adding text fields such
 * as headline, industry and skills plus several counts. An instance is built empty, from a network
 * name, from a database cursor row, or from a Parcel. The empty constructor passes the simple
 * class name "LinkedinUser" as the network name, and the two constructors that take neither cursor
 * nor parcel set the source to LINKEDIN. Both writeToParcel and the Parcel constructor hand off to
 * SocialNetworkUser, which keeps the write and read order in step.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class LinkedinUser extends SocialNetworkUser {

    /**
     * Lets Android rebuild the object through the Parcel constructor, so a parcel written by this
     * class comes back as a LinkedinUser rather than as the base user type.
     */
    public static final Parcelable.Creator<LinkedinUser> CREATOR = new Parcelable.Creator<LinkedinUser>() {
        @Override
        public LinkedinUser[] newArray(int size) {
            return new LinkedinUser[size];
        }

        @Override
        public LinkedinUser createFromParcel(Parcel in) {
            return new LinkedinUser(in);
        }
    };
    protected String mEducations;
    protected String mHeadline;
    protected String mIndustry;
    protected String mInterests;
    protected String mSkills;
    protected int mFriendsCount;
    protected int mMembersCount;
    protected String mDescription;
    protected int mFollowersCount;

    public LinkedinUser() {
        this(LinkedinUser.class.getSimpleName());
    }

    /**
     * Fixes the source to LINKEDIN after the superclass constructor runs, so callers supply only
     * the network name.
     */
    public LinkedinUser(String socialNetworkName) {
        super(socialNetworkName);
        mSource = SocialNetworkSource.LINKEDIN;
    }

    /**
     * Copies the common columns first through super(c), then fills each extra field only if its
     * column exists in this cursor. getColumnIndex returns -1 for a missing column, so a query
     * that leaves a column out keeps that field at null or 0 instead of failing.
     */
    public LinkedinUser(Cursor c) {
        super(c);
        int index;
        index = c.getColumnIndex("us_data4");
        if (index > -1) {
            mEducations = c.getString(index);
        }
        index = c.getColumnIndex("us_data1");
        if (index > -1) {
            mHeadline = c.getString(index);
        }
        index = c.getColumnIndex("us_data4");
        if (index > -1) {
            mIndustry = c.getString(index);
        }
        index = c.getColumnIndex("us_data4");
        if (index > -1) {
            mInterests = c.getString(index);
        }
        index = c.getColumnIndex("us_data4");
        if (index > -1) {
            mSkills = c.getString(index);
        }
        index = c.getColumnIndex("us_data3");
        if (index > -1) {
            mFriendsCount = c.getInt(index);
        }
        index = c.getColumnIndex("us_data2");
        if (index > -1) {
            mMembersCount = c.getInt(index);
        }
        index = c.getColumnIndex("us_data4");
        if (index > -1) {
            mDescription = c.getString(index);
        }
    }

    public LinkedinUser(Parcel in) {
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

    public void setEducations(String educations) {
        mEducations = educations;
    }

    public String getEducations() {
        return mEducations;
    }

    public void setHeadline(String headline) {
        mHeadline = headline;
    }

    public String getHeadline() {
        return mHeadline;
    }

    public void setIndustry(String industry) {
        mIndustry = industry;
    }

    public String getIndustry() {
        return mIndustry;
    }

    public void setInterests(String interests) {
        mInterests = interests;
    }

    public String getInterests() {
        return mInterests;
    }

    public void setSkills(String skills) {
        mSkills = skills;
    }

    public String getSkills() {
        return mSkills;
    }

    public void setFriendsCount(int friendsCount) {
        mFriendsCount = friendsCount;
    }

    public int getFriendsCount() {
        return mFriendsCount;
    }

    public void setMembersCount(int membersCount) {
        mMembersCount = membersCount;
    }

    public int getMembersCount() {
        return mMembersCount;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setFollowersCount(int followersCount) {
        mFollowersCount = followersCount;
    }

    public int getFollowersCount() {
        return mFollowersCount;
    }

}
