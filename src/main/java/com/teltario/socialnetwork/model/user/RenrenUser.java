/*
 * Holds a user from the RENREN source on top of the shared user fields, adding group, interests,
 * education and employment text plus a hometown location. The cursor constructor reads the generic
 * us_data columns after the common ones and builds the hometown from the same cursor row only when
 * the us_data5 column holds text. Parceling goes wholly to SocialNetworkUser.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;

public class RenrenUser extends SocialNetworkUser {

    /**
     * Rebuilds the object through the Parcel constructor, so parcel readers get a RenrenUser back.
     */
    public static final Parcelable.Creator<RenrenUser> CREATOR = new Parcelable.Creator<RenrenUser>() {
        @Override
        public RenrenUser[] newArray(int size) {
            return new RenrenUser[size];
        }

        @Override
        public RenrenUser createFromParcel(Parcel in) {
            return new RenrenUser(in);
        }
    };
    protected String mGroup;
    protected String mInterests;
    protected String mEducations;
    protected String mEmployment;
    protected SocialNetworkLocation mHometown;

    public RenrenUser() {
        this(RenrenUser.class.getSimpleName());
    }

    /**
     * Fixes the source to RENREN; the no-argument constructor calls this with "RenrenUser".
     */
    public RenrenUser(String socialNetworkName) {
        super(socialNetworkName);
        mSource = SocialNetworkSource.RENREN;
    }

    /**
     * Columns missing from the cursor are skipped because getColumnIndex returns -1; their fields
     * then stay null.
     */
    public RenrenUser(Cursor c) {
        super(c);
        int index;
        index = c.getColumnIndex("us_data2");
        if (index > -1) {
            mEmployment = c.getString(index);
        }
        index = c.getColumnIndex("us_data2");
        if (index > -1) {
            mEducations = c.getString(index);
        }
        index = c.getColumnIndex("us_data3");
        if (index > -1) {
            mGroup = c.getString(index);
        }
        index = c.getColumnIndex("us_data4");
        if (index > -1) {
            mInterests = c.getString(index);
        }
        // us_data5 acts only as a presence flag: the hometown is built by
        // DetailSocialNetworkLocation from the whole cursor row, and stays null when the column is
        // absent, null or empty, since TextUtils.isEmpty covers both null and "".
        index = c.getColumnIndex("us_data5");
        if (index > -1) {
            String hometown = c.getString(index);
            if (!TextUtils.isEmpty(hometown)) {
                mHometown = new DetailSocialNetworkLocation(c);
            }
        }
    }

    public RenrenUser(Parcel in) {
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

    public void setEducations(String education) {
        mEducations = education;
    }

    public String getEducations() {
        return mEducations;
    }

    public void setEmployment(String employment) {
        mEmployment = employment;
    }

    public String getEmployment() {
        return mEmployment;
    }

    public void setGroup(String group) {
        mGroup = group;
    }

    public String getGroup() {
        return mGroup;
    }

    public void setInterests(String interests) {
        mInterests = interests;
    }

    public String getInterests() {
        return mInterests;
    }

    public void setHometown(SocialNetworkLocation hometown) {
        mHometown = hometown;
    }

    public SocialNetworkLocation getHometown() {
        return mHometown;
    }

}
