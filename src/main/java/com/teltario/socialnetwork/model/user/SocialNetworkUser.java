/*
 * Holds the profile fields that each network's user type shares: id, name, birthday, avatar URL
 * and local path, gender, relationship status and current location. Values arrive through setters,
 * from a database cursor row whose columns are looked up by name, or from a Parcel, where
 * readFromParcel must read in exactly the order writeToParcel writes. Null strings travel as the
 * marker "NONE" and turn back into null on read, and null enums are written as UNKNOWN. The
 * network-specific subclasses add their own fields and reuse this cursor and parcel handling.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class SocialNetworkUser extends SocialNetworkObject {
    /**
     * Creator for the base type; each subclass declares its own so that a parcel yields the
     * matching class.
     */
    public final static Parcelable.Creator<SocialNetworkUser> CREATOR = new Parcelable.Creator<SocialNetworkUser>() {
        @Override
        public SocialNetworkUser[] newArray(int size) {
            return new SocialNetworkUser[size];
        }

        @Override
        public SocialNetworkUser createFromParcel(Parcel in) {
            return new SocialNetworkUser(in);
        }
    };

    protected String mId;
    protected String mName;
    protected String mBirthday;
    protected String mAvatorUrl;
    protected String mAvatorPath;
    /**
     * Set to NONE by the name constructors; after cursor construction it stays null when there is
     * no gender column.
     */
    protected Gender mGender;
    protected Relation mRelation;
    protected SocialNetworkLocation mCurrentLocation;

    public SocialNetworkUser() {
        this(SocialNetworkUser.class.getSimpleName());
    }

    public SocialNetworkUser(String socialNetworkName) {
        super(socialNetworkName);
        mGender = Gender.NONE;
    }

    /**
     * Reads only the columns present in the cursor. Relation and gender are stored by enum
     * constant name, so valueOf throws if the stored text is null or does not match a constant
     * exactly, for example "married" instead of "MARRIED". Nothing here sets mGender to NONE.
     */
    public SocialNetworkUser(Cursor c) {
        super(c);
        int index;
        index = c.getColumnIndex("usd_data2");
        if (index > -1) {
            mAvatorUrl = c.getString(index);
        }
        index = c.getColumnIndex("usd_data1");
        if (index > -1) {
            mAvatorPath = c.getString(index);
        }
        index = c.getColumnIndex("birthday");
        if (index > -1) {
            mBirthday = c.getString(index);
        }
        index = c.getColumnIndex("relation");
        if (index > -1) {
            mRelation = Relation.valueOf(c.getString(index));
        }
        index = c.getColumnIndex("user_id");
        if (index > -1) {
            mId = c.getString(index);
        }
        index = c.getColumnIndex("user_name");
        if (index > -1) {
            mName = c.getString(index);
        }
        // The current_loc column only signals that a location exists; the location is built from
        // the same cursor row and stays null when the column is missing, null or empty.
        index = c.getColumnIndex("current_loc");
        if (index > -1) {
            String cl = c.getString(index);
            if (!TextUtils.isEmpty(cl)) {
                mCurrentLocation = new DetailSocialNetworkLocation(c);
            }
        }
        index = c.getColumnIndex("gender");
        if (index > -1) {
            mGender = Gender.valueOf(c.getString(index));
        }
    }

    /**
     * Calls the overridable readFromParcel, so the layout read is the one writeToParcel produces,
     * starting with whatever SocialNetworkObject writes.
     */
    public SocialNetworkUser(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Reads in the same order writeToParcel writes: superclass data, gender, relation, avatar URL,
     * avatar path, birthday, name, current location. Changing one side without the other shifts
     * every later read.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        String g = in.readString();
        mGender = Gender.valueOf(g == "NONE" ? Gender.UNKNOWN.name() : g);
        String r = in.readString();
        mRelation = Relation.valueOf(r == "NONE" ? Relation.UNKNOWN.name() : r);
        // The four string fields map the "NONE" marker back to null, so a real value spelled
        // exactly "NONE" also comes back as null.
        mAvatorUrl = in.readString();
        if ("NONE".equals(mAvatorUrl)) {
            mAvatorUrl = null;
        }
        mAvatorPath = in.readString();
        if ("NONE".equals(mAvatorPath)) {
            mAvatorPath = null;
        }
        mBirthday = in.readString();
        if ("NONE".equals(mBirthday)) {
            mBirthday = null;
        }
        mName = in.readString();
        if ("NONE".equals(mName)) {
            mName = null;
        }
        // Uses the class loader of the runtime class to resolve the location's Parcelable type.
        mCurrentLocation = in.readParcelable(getClass().getClassLoader());
        readIdFromParcel(in);
    }

    // Does nothing; the id is not part of the parcel.
    private void readIdFromParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Side effect: a null gender or relation is replaced in this object itself with UNKNOWN,
        // and stays so after the write. Null strings are written as "NONE" but left null here.
        super.writeToParcel(dest, flags);
        if (mGender == null) {
            mGender = Gender.UNKNOWN;
        }
        dest.writeString(mGender.name());
        if (mRelation == null) {
            mRelation = Relation.UNKNOWN;
        }
        dest.writeString(mRelation.name());
        // Null strings become "NONE" so the reader always gets a value in each slot;
        // readFromParcel turns the marker back into null.
        dest.writeString(mAvatorUrl == null ? "NONE" : mAvatorUrl);
        dest.writeString(mAvatorPath == null ? "NONE" : mAvatorPath);
        dest.writeString(mBirthday == null ? "NONE" : mBirthday);
        dest.writeString(mName == null ? "NONE" : mName);
        // A null location is written as a null marker and readParcelable returns null for it.
        dest.writeParcelable(mCurrentLocation, 0);
    }

    public void setAvatorPath(String avatorPath) {
        mAvatorPath = avatorPath;
    }

    public String getAvatorPath() {
        return mAvatorPath;
    }

    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    public String getBirthday() {
        return mBirthday;
    }

    /**
     * Returns the birthday as epoch milliseconds in the given time zone, or 0 when it is null,
     * empty or fails to parse, so 0 also signals failure. A value containing "--" is taken as
     * month and day only, and SimpleDateFormat fills the year with 1970: "--09-12" in UTC gives
     * 254 days after the epoch, 21945600000 ms. Any other value must match yyyy-MM-dd.
     */
    public long getBirthdayDate(TimeZone timezone) {
        long date = 0L;
        try {
            if (!TextUtils.isEmpty(mBirthday)) {
                SimpleDateFormat format;
                if (mBirthday.contains("--")) { // 2002-09-12 or --09-12
                    format = new SimpleDateFormat("--MM-dd");
                } else {
                    format = new SimpleDateFormat("yyyy-MM-dd");
                }

                format.setTimeZone(timezone);
                date = format.parse(mBirthday).getTime();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public void setRelation(Relation relationshipStatus) {
        mRelation = relationshipStatus;
    }

    public Relation getRelation() {
        return mRelation;
    }

    public void setGender(Gender mGender) {
        this.mGender = mGender;
    }

    public Gender getGender() {
        return mGender;
    }

    public void setAvatorUrl(String avatorUrl) {
        mAvatorUrl = avatorUrl;
    }

    public String getAvatorUrl() {
        return mAvatorUrl;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setName(String displayName) {
        mName = displayName;
    }

    public String getName() {
        return mName;
    }

    public void setCurrentLocation(SocialNetworkLocation currentLocation) {
        mCurrentLocation = currentLocation;
    }

    public SocialNetworkLocation getCurrentLocation() {
        return mCurrentLocation;
    }

    /**
     * True only when this user's avatar URL and id are both non-null and equal to the other
     * user's; the same URL with a different id gives false, as does a null argument.
     */
    public boolean hasSameAvatorUrl(SocialNetworkUser user) {
        return user != null && mAvatorUrl != null && mAvatorUrl.equals(user.getAvatorUrl()) && mId != null && mId.equals(user.getId());
    }

    /**
     * NONE is the starting value from the name constructors; UNKNOWN is what writeToParcel
     * substitutes for null.
     */
    public enum Gender {NONE, MALE, FEMALE, UNKNOWN}

    /**
     * UNKNOWN is the value writeToParcel substitutes when the relation is null.
     */
    public enum Relation {UNKNOWN, SINGLE, RELATIONSHIP, ENGAGED, MARRIED, COMPLICATED, OPENRELATIONSHIP, WIDOWED, INDOMESTICPARTNERSHIP, CIVILUNION}

}
