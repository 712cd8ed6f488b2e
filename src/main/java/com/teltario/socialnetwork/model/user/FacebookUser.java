/*
 * Facebook profile model that extends the common user with about, activities, contact, interests,
 * privacy, relationship, hometown, category and fan and member count data. It can be filled from a
 * Cursor row whose us_data columns map onto those fields, from a Parcel, or through setters.
 * readFromParcel and writeToParcel must keep one fixed order: eleven strings, then the hometown,
 * then the category, then the two ints. Cover, recent-photo and partner values never come from the
 * cursor.
 */
package com.teltario.socialnetwork.model.user;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;

public class FacebookUser extends SocialNetworkUser {

    /**
     * Neither URL field has a setter in this class, so each is filled only by readFromParcel. The
     * two path fields also have setters.
     */
    protected String mCoverUrl = null;
    protected String mCoverPath = null;
    protected String mRecentPhotoUrl = null;
    protected String mRecentPhotoPath = null;
    protected String mAboutMessage = null;
    protected String mActivities = null;
    protected String mDescription = null;
    protected String mEmail = null;
    protected String mInterests = null;
    protected String mPrivacy = null;
    protected String mRelationStatus = null;
    protected SocialNetworkLocation mHometown = null;

    /**
     * Set only through setPartner: neither the cursor nor the parcel carries it.
     */
    protected SocialNetworkUser mPartner = null;

    protected String mCategory = null;

    /**
     * Both counts stay 0 when their cursor columns are absent.
     */
    protected int mFansCount;
    protected int mMembersCount;

    public FacebookUser() {
        // Passes the simple class name, "FacebookUser", to the parent as the field flag.
        this(FacebookUser.class.getSimpleName());
    }

    public FacebookUser(String fieldFlag) {
        super(fieldFlag);
        mSource = SocialNetworkSource.FACEBOOK;
    }

    public FacebookUser(Cursor cursor) {
        super(cursor);

        // Each us_dataN column is optional. A missing one leaves its field at its null or 0
        // default.
        int columnIndex = cursor.getColumnIndex("us_data1");
        if (columnIndex > -1) {
            mAboutMessage = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data2");
        if (columnIndex > -1) {
            mActivities = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data4");
        if (columnIndex > -1) {
            mDescription = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data5");
        if (columnIndex > -1) {
            mEmail = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data6");
        if (columnIndex > -1) {
            mInterests = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data7");
        if (columnIndex > -1) {
            mPrivacy = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data8");
        if (columnIndex > -1) {
            mRelationStatus = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data9");
        // The hometown is built from this same cursor row, so the row must hold the location
        // columns DetailSocialNetworkLocation reads. An empty or null us_data9 leaves it null.
        if (columnIndex > -1 && ! TextUtils.isEmpty(cursor.getString(columnIndex))) {
            mHometown = new DetailSocialNetworkLocation(cursor);
        }
        // The category comes from us_data3 even though it is read after us_data9. Every column is
        // fetched by name, so read order here does not matter.
        columnIndex = cursor.getColumnIndex("us_data3");
        if (columnIndex > -1) {
            mCategory = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data10");
        if (columnIndex > -1) {
            mFansCount = cursor.getInt(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("us_data11");
        if (columnIndex > -1) {
            mMembersCount = cursor.getInt(columnIndex);
        }
    }

    public FacebookUser(Parcel in) {
        // Calls readFromParcel instead of super(in), so the parent's no-argument constructor runs
        // first and super.readFromParcel then fills the parent's fields.
        readFromParcel(in);
    }

    // "NONE" in the parcel stands for a null string.
    @Override
    public void readFromParcel(Parcel in) {
        // The parent's fields come first, matching the super.writeToParcel call at the start of
        // writeToParcel.
        super.readFromParcel(in);
        mAboutMessage = in.readString();
        // Because the marker is checked after every readString, a field whose real text is exactly
        // "NONE" also comes back null.
        if ("NONE".equals(mAboutMessage)) {
            mAboutMessage = null;
        }
        mActivities = in.readString();
        if ("NONE".equals(mActivities)) {
            mActivities = null;
        }
        mCoverUrl = in.readString();
        if ("NONE".equals(mCoverUrl)) {
            mCoverUrl = null;
        }
        mCoverPath = in.readString();
        if ("NONE".equals(mCoverPath)) {
            mCoverPath = null;
        }
        mDescription = in.readString();
        if ("NONE".equals(mDescription)) {
            mDescription = null;
        }
        mEmail = in.readString();
        if ("NONE".equals(mEmail)) {
            mEmail = null;
        }
        mInterests = in.readString();
        if ("NONE".equals(mInterests)) {
            mInterests = null;
        }
        mPrivacy = in.readString();
        if ("NONE".equals(mPrivacy)) {
            mPrivacy = null;
        }
        mRecentPhotoUrl = in.readString();
        if ("NONE".equals(mRecentPhotoUrl)) {
            mRecentPhotoUrl = null;
        }
        mRecentPhotoPath = in.readString();
        if ("NONE".equals(mRecentPhotoPath)) {
            mRecentPhotoPath = null;
        }
        mRelationStatus = in.readString();
        if ("NONE".equals(mRelationStatus)) {
            mRelationStatus = null;
        }
        // Reads with this class's loader. A hometown written as null by writeParcelable comes back
        // as null.
        mHometown = in.readParcelable(getClass().getClassLoader());
        mCategory = in.readString();
        if ("NONE".equals(mCategory)) {
            mCategory = null;
        }
        // The ints come last, in the same order writeToParcel writes them. Swapping the two reads
        // would hand fans and members each other's values.
        mFansCount = in.readInt();
        mMembersCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data, then the 15 values readFromParcel reads, in its order.
        super.writeToParcel(dest, flags);
        dest.writeString(mAboutMessage);
        dest.writeString(mActivities);
        dest.writeString(mCoverUrl);
        dest.writeString(mCoverPath);
        dest.writeString(mDescription);
        dest.writeString(mEmail);
        dest.writeString(mInterests);
        dest.writeString(mPrivacy);
        dest.writeString(mRecentPhotoUrl);
        dest.writeString(mRecentPhotoPath);
        dest.writeString(mRelationStatus);
        // Flags of 0 are passed on to the hometown's own writeToParcel.
        dest.writeParcelable(mHometown, 0);
        dest.writeString(mCategory);
        dest.writeInt(mFansCount);
        dest.writeInt(mMembersCount);
    }

    public void setCoverPath(String coverPath) {
        mCoverPath = coverPath;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public String getCoverPath() {
        return mCoverPath;
    }

    public String getRecentPhotoUrl() {
        return mRecentPhotoUrl;
    }

    public void setRecentPhotoPath(String recentPhotoPath) {
        mRecentPhotoPath = recentPhotoPath;
    }

    public String getRecentPhotoPath() {
        return mRecentPhotoPath;
    }

    public void setAboutMessage(String aboutMessage) {
        mAboutMessage = aboutMessage;
    }

    public String getAboutMessage() {
        return mAboutMessage;
    }

    public void setActivities(String activities) {
        mActivities = activities;
    }

    public String getActivities() {
        return mActivities;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setInterests(String interests) {
        mInterests = interests;
    }

    public String getInterests() {
        return mInterests;
    }

    public void setPrivacy(String privacy) {
        mPrivacy = privacy;
    }

    public String getPrivacy() {
        return mPrivacy;
    }

    public void setRelationStatus(String status) {
        mRelationStatus = status;
    }

    public String getRelationStatus() {
        return mRelationStatus;
    }

    public void setHometown(SocialNetworkLocation hometown) {
        mHometown = hometown;
    }

    public SocialNetworkLocation getHometown() {
        return mHometown;
    }

    public void setPartner(SocialNetworkUser partner) {
        mPartner = partner;
    }

    public SocialNetworkUser getPartner() {
        return mPartner;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public String getCategory() {
        return mCategory;
    }

    public void setFansCount(int fans) {
        mFansCount = fans;
    }

    public int getFansCount() {
        return mFansCount;
    }

    public void setMembersCount(int members) {
        mMembersCount = members;
    }

    public int getMembersCount() {
        return mMembersCount;
    }

    public static final Parcelable.Creator<FacebookUser> CREATOR =
            new Parcelable.Creator<FacebookUser>() {

                @Override
                public FacebookUser[] newArray(int size) {
                    return new FacebookUser[size];
                }

                @Override
                public FacebookUser createFromParcel(Parcel in) {
                    // Goes through the Parcel constructor, so readFromParcel runs on a freshly
                    // constructed object.
                    return new FacebookUser(in);
                }
            };
}
