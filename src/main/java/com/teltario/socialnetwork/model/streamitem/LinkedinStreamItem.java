/*
 * Holds one LinkedIn stream entry. It extends the shared stream item with engagement flags and
 * counts, comment and liker lists, a post type, share and content ids, a location and a
 * description. Rows come in through the Cursor constructor, which maps the generic si_data and
 * sid_data columns onto these fields. Which sid_data columns it reads depends on the content
 * category that the base constructor has already set. Parcel transport and the Creator defer to
 * the base class.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.DetailSocialNetworkLocation;
import com.teltario.socialnetwork.model.SocialNetworkLocation;
import com.teltario.socialnetwork.model.comment.SocialNetworkComment;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

import java.util.List;

public class LinkedinStreamItem extends SocialNetworkStreamItem {

    protected boolean mCommentable;
    protected boolean mLikable;
    protected boolean mFollow;
    protected boolean mLike;
    protected int mCommentCount;
    protected int mLikeCount;
    /**
     * Neither this list nor mLikers is filled by any constructor here, so both stay null until
     * their setters are called.
     */
    protected List<SocialNetworkComment> mComments;
    protected List<SocialNetworkUser> mLikers;

    protected String mLNPostType;
    protected String mContentId;
    protected String mShareId;
    protected SocialNetworkLocation mContentLocation;
    protected String mContentDescription;

    public LinkedinStreamItem() {
        super();

        // Only this constructor assigns mSource in this class; the Cursor and Parcel paths leave
        // it to the base class.
        mSource = SocialNetworkSource.LINKEDIN;
    }

    /**
     * Each column is looked up by name and read only when getColumnIndex finds it (index above
     * -1). A projection without a column leaves that field at its Java default: false, 0 or null.
     */
    public LinkedinStreamItem(Cursor c) {
        super(c);

        int siData1Index = c.getColumnIndex("si_data1");
        // Boolean.valueOf gives true only for the text "true" in any letter case; null or any
        // other text, such as "1", gives false.
        if (siData1Index > -1) mCommentable = Boolean.valueOf(c.getString(siData1Index));
        int siData2Index = c.getColumnIndex("si_data2");
        if (siData2Index > -1) mLikable = Boolean.valueOf(c.getString(siData2Index));
        int siData3Index = c.getColumnIndex("si_data3");
        if (siData3Index > -1) mLike = Boolean.valueOf(c.getString(siData3Index));
        int siData4Index = c.getColumnIndex("si_data4");
        if (siData4Index > -1) mFollow = Boolean.valueOf(c.getString(siData4Index));
        int siData5Index = c.getColumnIndex("si_data5");
        if (siData5Index > -1) mCommentCount = c.getInt(siData5Index);
        int siData6Index = c.getColumnIndex("si_data6");
        if (siData6Index > -1) mLikeCount = c.getInt(siData6Index);
        int siData7Index = c.getColumnIndex("si_data7");
        if (siData7Index > -1) mLNPostType = c.getString(siData7Index);
        int siData8Index = c.getColumnIndex("si_data8");
        if (siData8Index > -1) mShareId = c.getString(siData8Index);

        // mContentCategory was set by super(c) before this point, so the branch follows the
        // category read from the same row. STATUS reads sid_data1 to sid_data5 and takes its
        // description from sid_data5. LINK reads only sid_data6, as its description. PHOTO reads
        // only sid_data1 and sid_data2. Any other category reads none of them.
        if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.STATUS) {
            int sidData3Index = c.getColumnIndex("sid_data3");
            if (sidData3Index > -1) mContentId = c.getString(sidData3Index);
            int sidData4Index = c.getColumnIndex("sid_data4");
            if (sidData4Index > -1) mContentName = c.getString(sidData4Index);
            int sidData1Index = c.getColumnIndex("sid_data1");
            if (sidData1Index > -1) mContentImagePath = c.getString(sidData1Index);
            int sidData2Index = c.getColumnIndex("sid_data2");
            if (sidData2Index > -1) mContentImageUrl = c.getString(sidData2Index);
            int sidData5Index = c.getColumnIndex("sid_data5");
            if (sidData5Index > -1) {
                mContentDescription = c.getString(sidData5Index);
            }
        } else if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.LINK) {
            int sidData6Index = c.getColumnIndex("sid_data6");
            if (sidData6Index > -1) {
                mContentDescription = c.getString(sidData6Index);
            }
        } else if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.PHOTO) {
            int sidData1Index = c.getColumnIndex("sid_data1");
            if (sidData1Index > -1) mContentImagePath = c.getString(sidData1Index);
            int sidData2Index = c.getColumnIndex("sid_data2");
            if (sidData2Index > -1) mContentImageUrl = c.getString(sidData2Index);
        }

        // The si_data9 value only acts as a presence test. When it is non-empty,
        // DetailSocialNetworkLocation builds the location from the whole cursor row; when it is
        // empty or null, mContentLocation stays null.
        int siData9Index = c.getColumnIndex("si_data9");
        if (siData9Index > -1) {
            String compLocString = c.getString(siData9Index);
            if (!TextUtils.isEmpty(compLocString)) {
                mContentLocation = new DetailSocialNetworkLocation(c);
            }
        }
    }

    /**
     * Reads only what the base class reads, matching writeToParcel, which writes only base-class
     * state. A field added to one side must be added to the other in the same order.
     */
    public LinkedinStreamItem(Parcel source) {
        super(source);
    }

    /**
     * Lets Parcel rebuild LinkedinStreamItem instances and arrays through the Parcel constructor.
     */
    public static final Parcelable.Creator<LinkedinStreamItem> CREATOR = new Parcelable.Creator<LinkedinStreamItem>() {
        @Override
        public LinkedinStreamItem createFromParcel(Parcel source) {
            return new LinkedinStreamItem(source);
        }

        @Override
        public LinkedinStreamItem[] newArray(int size) {
            return new LinkedinStreamItem[size];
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

    public void setLike(boolean like) {
        mLike = like;
    }

    public boolean getLike() {
        return mLike;
    }

    public void setCommentable(boolean commentable) {
        mCommentable = commentable;
    }

    public boolean getCommentable() {
        return mCommentable;
    }

    public void setLikable(boolean likable) {
        mLikable = likable;
    }

    public boolean getLikable() {
        return mLikable;
    }

    public void setFollow(boolean follow) {
        mFollow = follow;
    }

    public boolean getFollow() {
        return mFollow;
    }

    public void setCommentCount(int count) {
        mCommentCount = count;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setLikeCount(int count) {
        mLikeCount = count;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

    public void setComments(List<SocialNetworkComment> comments) {
        mComments = comments;
    }

    public List<SocialNetworkComment> getComments() {
        return mComments;
    }

    public void setLikers(List<SocialNetworkUser> likers) {
        mLikers = likers;
    }

    public List<SocialNetworkUser> getLikers() {
        return mLikers;
    }

    public void setLNPostType(String type) {
        mLNPostType = type;
    }

    public String getLNPostType() {
        return mLNPostType;
    }

    public void setShareId(String id) {
        mShareId = id;
    }

    public String getShareId() {
        return mShareId;
    }

    public void setContentLocation(SocialNetworkLocation location) {
        mContentLocation = location;
    }

    public SocialNetworkLocation getContentLocation() {
        return mContentLocation;
    }

    public void setContentDescription(String desc) {
        mContentDescription = desc;
    }

    public String getContentDescription() {
        return mContentDescription;
    }

    public void setContentId(String id) {
        mContentId = id;
    }

    public String getContentId() {
        return mContentId;
    }
}
