/*
 * Holds one Sina Weibo stream entry, adding a favorite flag, comment, repost and favorite counts,
 * a repost id and a location to the shared stream item. The Cursor constructor maps si_data1 to
 * si_data6 onto these fields. For photo entries it also reads the image path and url from
 * sid_data1 and sid_data2. Parceling defers to the base class.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;

public class SinaStreamItem extends SocialNetworkStreamItem {
    protected boolean mFavorite;
    protected int mCommentCount;
    protected int mRepostCount;
    protected int mFavoriteCount;

    protected String mRepostId;
    protected SocialNetworkLocation mContentLocation;

    public SinaStreamItem() {
        super();

        // Only the no-argument constructor assigns mSource in this class.
        mSource = SocialNetworkSource.SINAWEIBO;
    }

    public SinaStreamItem(Cursor c) {
        super(c);
        // Missing columns leave flags false, counts 0 and strings null. Only the text "true", in
        // any letter case, sets mFavorite.
        int siData1Index = c.getColumnIndex("si_data1");
        if (siData1Index > -1) mFavorite = Boolean.valueOf(c.getString(siData1Index));
        int siData2Index = c.getColumnIndex("si_data2");
        if (siData2Index > -1) mCommentCount = c.getInt(siData2Index);
        int siData3Index = c.getColumnIndex("si_data3");
        if (siData3Index > -1) mRepostCount = c.getInt(siData3Index);
        int siData4Index = c.getColumnIndex("si_data4");
        if (siData4Index > -1) mFavoriteCount = c.getInt(siData4Index);
        int siData5Index = c.getColumnIndex("si_data5");
        // An empty or null si_data5 leaves mRepostId null, so an empty string never reaches that
        // field.
        if (siData5Index > -1) {
            String rsString = c.getString(siData5Index);
            if (!TextUtils.isEmpty(rsString)) {
                mRepostId = c.getString(siData5Index);
            }
        }

        // si_data6 only signals presence. When it is non-empty, DetailSocialNetworkLocation builds
        // the location from the whole cursor row.
        int siData6Index = c.getColumnIndex("si_data6");
        if (siData6Index > -1) {
            String compLocString = c.getString(siData6Index);
            if (!TextUtils.isEmpty(compLocString)) {
                mContentLocation = new DetailSocialNetworkLocation(c);
            }
        }

        // Uses the category set by super(c); other categories leave the image fields untouched.
        if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.PHOTO) {
            int sidData1Index = c.getColumnIndex("sid_data1");
            if (sidData1Index > -1) mContentImagePath = c.getString(sidData1Index);
            int sidData2Index = c.getColumnIndex("sid_data2");
            if (sidData2Index > -1) mContentImageUrl = c.getString(sidData2Index);
        }
    }

    /**
     * Reads only base-class state, matching writeToParcel. Keep both sides in the same order when
     * adding fields.
     */
    public SinaStreamItem(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<SinaStreamItem> CREATOR = new Parcelable.Creator<SinaStreamItem>() {
        @Override
        public SinaStreamItem createFromParcel(Parcel source) {
            return new SinaStreamItem(source);
        }

        @Override
        public SinaStreamItem[] newArray(int size) {
            return new SinaStreamItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setFavorite(boolean favorite) {
        mFavorite = favorite;
    }

    public boolean getFavorite() {
        return mFavorite;
    }

    public void setCommentCount(int count) {
        mCommentCount = count;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setRepostCount(int count) {
        mRepostCount = count;
    }

    public int getRepostCount() {
        return mRepostCount;
    }

    public void setFavoriteCount(int count) {
        mFavoriteCount = count;
    }

    public int getFavoriteCount() {
        return mFavoriteCount;
    }

    public void setContentLocation(SocialNetworkLocation location) {
        mContentLocation = location;
    }

    public SocialNetworkLocation getContentLocation() {
        return mContentLocation;
    }
}
