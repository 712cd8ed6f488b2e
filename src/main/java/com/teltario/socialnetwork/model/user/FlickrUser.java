/*
 * Flickr user model that adds friend, family and contact flags to the common user. The no-argument
 * constructor passes the class name as the field flag and tags the source as FLICKR.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class FlickrUser extends SocialNetworkUser {

    /**
     * All three flags start false and change only through their setters, because the Cursor and
     * Parcel constructors read nothing beyond the parent.
     */
    protected boolean mIsFriend;
    protected boolean mIsFamily;
    protected boolean mIsContact;

    public FlickrUser() {
        this(FlickrUser.class.getSimpleName());
    }

    public FlickrUser(String fieldFlag) {
        super(fieldFlag);
        mSource = SocialNetworkSource.FLICKR;
    }

    public FlickrUser(Cursor cursor) {
        super(cursor);
    }

    public FlickrUser(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's data, so the three flags are not carried across a Parcel and
        // read back as false.
        super.writeToParcel(dest, flags);
    }

    public boolean getIsFriend() {
        return mIsFriend;
    }

    public void setIsFriend(boolean isFriend) {
        mIsFriend = isFriend;
    }

    public boolean getIsFamily() {
        return mIsFamily;
    }

    public void setIsFamily(boolean isFamily) {
        mIsFamily = isFamily;
    }

    public boolean getIsContact() {
        return mIsContact;
    }

    public void setIsContact(boolean isContact) {
        mIsContact = isContact;
    }

    /**
     * Rebuilds users through the Parcel constructor; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<FlickrUser> CREATOR =
            new Parcelable.Creator<FlickrUser>() {

                @Override
                public FlickrUser[] newArray(int size) {
                    return new FlickrUser[size];
                }

                @Override
                public FlickrUser createFromParcel(Parcel in) {
                    return new FlickrUser(in);
                }
            };
}
