/*
 * Represents a Twitter user by adding a profile description and follower and following counts to
 * the shared user model. It is built empty with a tag, from a database Cursor row, or from a
 * Parcel. The Cursor path fills the extra fields from generic data columns, while parceling is
 * left entirely to the superclass.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class TwitterUser extends SocialNetworkUser {

    /**
     * Lets Android rebuild a TwitterUser, rather than the base user type, when one is read back
     * from a Parcel.
     */
    public static final Parcelable.Creator<TwitterUser> CREATOR //
    = new Parcelable.Creator<TwitterUser>() {
        public TwitterUser[] newArray(int size) {
            return new TwitterUser[size];
        }

        @Override
        public TwitterUser createFromParcel(Parcel source) {
            return new TwitterUser(source);
        }
    };

    protected String mDescription;

    protected int mFollowerCount;
    protected int mFollowingCount;

    public TwitterUser() {
        this(TwitterUser.class.getSimpleName());
    }

    public TwitterUser(String tag) {
        super(tag);
        // Assigned after super(tag), so this value replaces any source the superclass constructor
        // set.
        mSource = SocialNetworkSource.TWITTER;
    }

    public TwitterUser(Cursor cursor) {
        super(cursor);
        // getColumnIndex returns -1 for a column the cursor lacks, so each missing us_data column
        // leaves its field at the default: a null description and zero counts.
        int index = cursor.getColumnIndex("us_data1");
        if (index > -1)
            mDescription = cursor.getString(index);
        index = cursor.getColumnIndex("us_data2");
        if (index > -1)
            mFollowerCount = cursor.getInt(index);
        index = cursor.getColumnIndex("us_data3");
        if (index > -1)
            mFollowingCount = cursor.getInt(index);
    }

    public TwitterUser(Parcel source) {
        // Reads only what the superclass reads, so its read order must match super.writeToParcel.
        super(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    /**
     * Kept only for existing callers: the setter drops its argument and the getter always returns
     * null.
     */
    @Deprecated
    public void setWebsiteUrl(String url) {
    }

    @Deprecated
    public String getWebsiteUrl() {
        return null;
    }

    public void setFollowerCount(int count) {
        mFollowerCount = count;
    }

    public int getFollowerCount() {
        return mFollowerCount;
    }

    public void setFollowingCount(int count) {
        mFollowingCount = count;
    }

    public int getFollowingCount() {
        return mFollowingCount;
    }
}
