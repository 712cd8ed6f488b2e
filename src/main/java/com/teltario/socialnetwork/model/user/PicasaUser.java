/*
 * Holds a user from the PICASA source on top of the shared user fields, adding three connection
 * flags: friend, family and contact. The cursor constructor reads no extra columns and parceling
 * goes wholly to SocialNetworkUser, so the flags start false on every construction path and change
 * only through their setters.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class PicasaUser extends SocialNetworkUser {

    /**
     * Rebuilds the object through the Parcel constructor, so parcel readers get a PicasaUser back.
     */
    public static final Parcelable.Creator<PicasaUser> CREATOR = new Parcelable.Creator<PicasaUser>() {
        @Override
        public PicasaUser[] newArray(int size) {
            return new PicasaUser[size];
        }

        @Override
        public PicasaUser createFromParcel(Parcel in) {
            return new PicasaUser(in);
        }
    };
    protected boolean mIsFriend;
    protected boolean mIsFamily;
    protected boolean mIsContact;

    public PicasaUser() {
        this(PicasaUser.class.getSimpleName());
    }

    /**
     * Fixes the source to PICASA; the no-argument constructor reaches here with the name
     * "PicasaUser".
     */
    public PicasaUser(String socialNetworkName) {
        super(socialNetworkName);
        mSource = SocialNetworkSource.PICASA;
    }

    public PicasaUser(Cursor c) {
        super(c);
    }

    public PicasaUser(Parcel in) {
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

    public boolean getIsFriend() {
        return mIsFriend;
    }

    public void setIsFriend(boolean connection) {
        mIsFriend = connection;
    }

    public boolean getIsFamily() {
        return mIsFamily;
    }

    public void setIsFamily(boolean connectionDetail) {
        mIsFamily = connectionDetail;
    }

    public boolean getIsContact() {
        return mIsContact;
    }

    public void setIsContact(boolean isContact) {
        mIsContact = isContact;
    }

}
