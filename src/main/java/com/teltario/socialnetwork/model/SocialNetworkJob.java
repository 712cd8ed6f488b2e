/*
 * Holds one job posting, with an optional location, company and poster, and carries it through a
 * parcel. After the superclass data, writeToParcel writes the three nested objects, the category
 * name, two times and eight strings, and readFromParcel reads them back in the same order. Absent
 * text is sent as the marker NONE, and the reader turns that marker back into null. When the class
 * type names DetailSocialNetworkJob, the reader takes one extra trailing string as the id.
 */
package com.teltario.socialnetwork.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.teltario.socialnetwork.model.user.SocialNetworkUser;

public class SocialNetworkJob extends SocialNetworkObject {

    public static enum JobCategory {
        ENGINEERING,
        SALES,
        BACKOFFICE,
    };

    public static final Creator<SocialNetworkJob> CREATOR = new Creator<SocialNetworkJob>() {
        @Override
        public SocialNetworkJob[] newArray(int size) {
            return new SocialNetworkJob[size];
        }
        @Override
        public SocialNetworkJob createFromParcel(Parcel in) {
            return new SocialNetworkJob(in);
        }
    };

    protected SocialNetworkLocation mLocation;
    protected SocialNetworkUser mCompany;
    protected SocialNetworkUser mPoster;
    protected JobCategory mCategory;
    protected long mExpirationTime;
    protected long mPostedTime;
    protected String mCustomerJobCode;
    protected String mId;
    protected String mDescription;
    protected String mLocationDescription;
    protected String mReferralBonus;
    protected String mRequirement;
    protected String mSalary;
    protected String mLink;

    /**
     * Passes this class's simple name to the superclass as the class type; a subclass can pass its
     * own name through the String constructor.
     */
    public SocialNetworkJob() {
        super(SocialNetworkJob.class.getSimpleName());
    }
    public SocialNetworkJob(String classType) {
        super(classType);
    }
    /**
     * Does not call super(in). All reading, including the superclass part, goes through
     * readFromParcel, so that one method defines the read order.
     */
    public SocialNetworkJob(Parcel in) {
        readFromParcel(in);

    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Nested objects are read with this class's loader, and each comes back null if
        // writeParcelable was given null.
        mLocation = in.readParcelable(this.getClass().getClassLoader());
        mCompany = in.readParcelable(this.getClass().getClassLoader());
        mPoster = in.readParcelable(this.getClass().getClassLoader());
        // "NONE" marks an empty value written by writeToParcel
        String category = in.readString();
        // An unknown category name makes JobCategory.valueOf throw IllegalArgumentException; a
        // name written by writeToParcel is always one of the constants.
        mCategory = "NONE".equals(category) ? null : JobCategory.valueOf(category);
        mExpirationTime = in.readLong();
        mPostedTime = in.readLong();
        // The strings are read in writeToParcel's order: job code, description, id, location
        // description, referral bonus, requirement, salary, link. Each is non-null because the
        // writer substitutes NONE, so equals is never called on null. A value that was empty or
        // literally NONE comes back null; for example, a salary of "" is written as NONE and read
        // as null.
        mCustomerJobCode = in.readString();
        if (mCustomerJobCode.equals("NONE")) {
            mCustomerJobCode = null;
        }
        mDescription = in.readString();
        if (mDescription.equals("NONE")) {
            mDescription = null;
        }
        mId = in.readString();
        if (mId.equals("NONE")) {
            mId = null;
        }
        mLocationDescription = in.readString();
        if (mLocationDescription.equals("NONE")) {
            mLocationDescription = null;
        }
        mReferralBonus = in.readString();
        if (mReferralBonus.equals("NONE")) {
            mReferralBonus = null;
        }
        mRequirement = in.readString();
        if (mRequirement.equals("NONE")) {
            mRequirement = null;
        }
        mSalary = in.readString();
        if (mSalary.equals("NONE")) {
            mSalary = null;
        }
        mLink = in.readString();
        if (mLink.equals("NONE")) {
            mLink = null;
        }
        // For a detail job, this trailing string, which sits after the link and beyond what
        // writeToParcel here writes, replaces the id read above.
        if (mClassType.equals(DetailSocialNetworkJob.class.getSimpleName())) {
            mId = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order of these three writes must match the three readParcelable calls.
        dest.writeParcelable(mLocation, 0);
        dest.writeParcelable(mCompany, 0);
        dest.writeParcelable(mPoster, 0);

        // A null category becomes NONE so the reader can map it back to null.
        dest.writeString(mCategory == null ? "NONE" : mCategory.name());
        dest.writeLong(mExpirationTime);
        dest.writeLong(mPostedTime);
        // "NONE" is written in place of a null or empty string; the field itself stays as it was.
        dest.writeString(TextUtils.isEmpty(mCustomerJobCode) ? "NONE" : mCustomerJobCode);
        dest.writeString(TextUtils.isEmpty(mDescription) ? "NONE" : mDescription);
        dest.writeString(TextUtils.isEmpty(mId) ? "NONE" : mId);
        dest.writeString(TextUtils.isEmpty(mLocationDescription) ? "NONE" : mLocationDescription);
        dest.writeString(TextUtils.isEmpty(mReferralBonus) ? "NONE" : mReferralBonus);
        dest.writeString(TextUtils.isEmpty(mRequirement) ? "NONE" : mRequirement);
        dest.writeString(TextUtils.isEmpty(mSalary) ? "NONE" : mSalary);
        dest.writeString(TextUtils.isEmpty(mLink) ? "NONE" : mLink);
    }

    public void setExpirationTime(long time) {
        mExpirationTime = time;
    }

    public long getExpirationTime() {
        return mExpirationTime;
    }

    public void setPostedTime(long time) {
        mPostedTime = time;
    }

    public long getPostedTime() {
        return mPostedTime;
    }

    public void setLocation(SocialNetworkLocation location) {
        mLocation = location;
    }

    public SocialNetworkLocation getLocation() {
        return mLocation;
    }

    public void setCompany(SocialNetworkUser company) {
        mCompany = company;
    }

    public SocialNetworkUser getCompany() {
        return mCompany;
    }

    public void setPoster(SocialNetworkUser poster) {
        mPoster = poster;
    }

    public SocialNetworkUser getPoster() {
        return mPoster;
    }

    public void setCategory(JobCategory category) {
        mCategory = category;
    }

    public JobCategory getCategory() {
        return mCategory;
    }

    public void setCustomerJobCode(String customerJobCode) {
        mCustomerJobCode = customerJobCode;
    }

    public String getCustomerJobCode() {
        return mCustomerJobCode;
    }

    public String getId() {
        return mId;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setLocationDescription(String locationDescription) {
        mLocationDescription = locationDescription;
    }

    public String getLocationDescription() {
        return mLocationDescription;
    }

    public void setReferralBonus(String referralBonus) {
        mReferralBonus = referralBonus;
    }

    public String getReferralBonus() {
        return mReferralBonus;
    }

    public void setRequirement(String requirement) {
        mRequirement = requirement;
    }

    public String getRequirement() {
        return mRequirement;
    }

    public void setSalary(String salary) {
        mSalary = salary;
    }

    public String getSalary() {
        return mSalary;
    }

    public void setLink(String link) {
        mLink = link;
    }

    public String getLink() {
        return mLink;
    }

}
