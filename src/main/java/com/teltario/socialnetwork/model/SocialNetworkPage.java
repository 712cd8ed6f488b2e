/*
 * Models a page as a SocialNetworkObject subclass with plain getters and setters: name, location,
 * counts, descriptive texts, contact details and weekly opening hours. Parceling delegates
 * entirely to the base class, so a parcel holds only the four base fields. getDBOpeningHours
 * flattens the opening-hours grid into one readable string.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;
import android.text.TextUtils;

public class SocialNetworkPage extends SocialNetworkObject {

    private String mId;
    private String mName;
    private SocialNetworkLocation mLocation;
    private int mCheckinsCount;
    private int mFansCount;
    private String mAbout;
    private String mBudgets;
    private String mCategories;
    private String mCoverThumbnailUrl;
    private String mCoverUrl;
    private String mDescription;
    private String mFeatures;
    private String mGeneralInfo;
    private String mPageUrl;
    private String mPhone;
    private String mType;
    private String mWebsite;
    /**
     * Indexed as [day][slot], where row i is labelled by weekString[i] in getDBOpeningHours, from
     * "Mon" at 0 to "Sun" at 6. Only the no-arg constructor allocates it; the other constructors
     * leave it null.
     */
    private String[][] mOpeningHours;

    public static final Creator<SocialNetworkPage> CREATOR = new Creator<SocialNetworkPage>() {

        public SocialNetworkPage[] newArray(int size) {
            return new SocialNetworkPage[size];
        }

        public SocialNetworkPage createFromParcel(Parcel source) {
            return new SocialNetworkPage(source);
        }
    };

    public SocialNetworkPage() {
        super(SocialNetworkPage.class.getSimpleName());
        // Seven rows of two slots each; every slot starts null, so getDBOpeningHours returns ""
        // until hours are set.
        mOpeningHours = new String[7][2];
    }

    /**
     * SocialNetworkRestaurant's no-arg constructor comes through here, so it also starts with null
     * opening hours.
     */
    public SocialNetworkPage(String classType) {
        super(classType);
    }

    public SocialNetworkPage(Cursor c) {
        super(c);
    }

    public SocialNetworkPage(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setLocation(SocialNetworkLocation coordinate) {
        mLocation = coordinate;
    }

    public SocialNetworkLocation getLocation() {
        return mLocation;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setCheckinsCount(int count) {
        mCheckinsCount = count;
    }

    public int getCheckinsCount() {
        return mCheckinsCount;
    }

    public void setFansCount(int count) {
        mFansCount = count;
    }

    public int getFansCount() {
        return mFansCount;
    }

    public void setAbout(String about) {
        mAbout = about;
    }

    public String getAbout() {
        return mAbout;
    }

    public void setBudgets(String budgets) {
        mBudgets = budgets;
    }

    public String getBudgets() {
        return mBudgets;
    }

    public void setCategories(String categories) {
        mCategories = categories;
    }

    public String getCategories() {
        return mCategories;
    }

    public void setCoverThumbnailUrl(String coverThumbUrl) {
        mCoverThumbnailUrl = coverThumbUrl;
    }

    public String getCoverThumbnailUrl() {
        return mCoverThumbnailUrl;
    }

    public void setCoverUrl(String coverUrl) {
        mCoverUrl = coverUrl;
    }

    public String getCoverUrl() {
        return mCoverUrl;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setFeatures(String features) {
        mFeatures = features;
    }

    public String getFeatures() {
        return mFeatures;
    }

    public void setGeneralInfo(String generalInfo) {
        mGeneralInfo = generalInfo;
    }

    public String getGeneralInfo() {
        return mGeneralInfo;
    }

    public void setPageUrl(String pageUrl) {
        mPageUrl = pageUrl;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public void setPhone(String phoneNum) {
        mPhone = phoneNum;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setType(String type) {
        mType = type;
    }

    public String getType() {
        return mType;
    }

    public void setWebsite(String url) {
        mWebsite = url;
    }

    public String getWebsite() {
        return mWebsite;
    }

    public void setOpeningHours(String[][] hours) {
        mOpeningHours = hours;
    }

    public String[][] getOpeningHours() {
        return mOpeningHours;
    }

    /**
     * Builds one entry such as "Mon 9:00/ 17:00" for each row whose first slot is non-empty and
     * joins the entries with ", "; a null grid gives "".
     */
    public String getDBOpeningHours() {
        StringBuilder sbHourSContent = new StringBuilder();
        String[] weekString = { "Mon", "Tue", "Wen", "Thu", "Fri", "Sat", "Sun" };
        if (mOpeningHours != null) {
            // Example: rows {"9:00","17:00"}, {null,null} and {"10:00",null} give "Mon 9:00/
            // 17:00, Wen 10:00". Row 1 is skipped because its first slot is empty, and row 2's
            // empty second slot adds nothing.
            for (int i = 0; i < mOpeningHours.length; i++) {
                String[] dayHours = mOpeningHours[i];
                // A day counts only by its first slot: if that slot is empty the whole row is
                // skipped, even when the second slot has text.
                if (TextUtils.isEmpty(dayHours[0])) {
                    continue;
                }
                // The separator goes before every entry except the first, so the result has no
                // leading or trailing comma.
                if (!TextUtils.isEmpty(sbHourSContent.toString())) {
                    sbHourSContent.append(", ");
                }
                sbHourSContent.append(weekString[i]);
                String dayHourString = "";
                for (int j = 0; j < dayHours.length; j++) {
                    if (TextUtils.isEmpty(dayHours[j])) {
                        continue;
                    }
                    // Each slot gets a leading space and every later slot gets "/" before that,
                    // which is why the output reads "9:00/ 17:00".
                    if (!TextUtils.isEmpty(dayHourString)) {
                        dayHourString += "/";
                    }
                    dayHourString += " " + dayHours[j];
                }
                sbHourSContent.append(dayHourString);
            }
        }
        return sbHourSContent.toString();
    }
}
