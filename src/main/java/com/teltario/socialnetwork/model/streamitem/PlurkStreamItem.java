/*
 * Holds one Plurk stream entry, adding favorite, mute and unread flags, a comment count and a
 * comment list to the shared stream item. The Cursor constructor copies si_data1 to si_data4 into
 * these fields. For photo entries it also reads the image path and url from sid_data1 and
 * sid_data2. Parceling defers to the base class.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.comment.SocialNetworkComment;

import java.util.List;

public class PlurkStreamItem extends SocialNetworkStreamItem {
    protected boolean mFavorite;
    protected boolean mMute;
    protected boolean mUnead;
    protected int mCommentCount;
    /**
     * Not filled by any constructor here; stays null until setComments is called.
     */
    protected List<SocialNetworkComment> mComments;

    public PlurkStreamItem() {
        super();

        mSource = SocialNetworkSource.PLURK;
    }

    public PlurkStreamItem(Cursor c) {
        super(c);

        // Columns are read only when present, so a missing one leaves its flag false or the count
        // 0. Boolean.valueOf treats only "true", in any letter case, as true.
        int siData2Index = c.getColumnIndex("si_data2");
        if (siData2Index > -1) mFavorite = Boolean.valueOf(c.getString(siData2Index));
        int siData3Index = c.getColumnIndex("si_data3");
        if (siData3Index > -1) mMute = Boolean.valueOf(c.getString(siData3Index));
        int siData4Index = c.getColumnIndex("si_data4");
        if (siData4Index > -1) mUnead = Boolean.valueOf(c.getString(siData4Index));
        int siData1Index = c.getColumnIndex("si_data1");
        if (siData1Index > -1) mCommentCount = c.getInt(siData1Index);

        // Relies on mContentCategory already being set by super(c). Non-photo entries leave both
        // image fields as the base class left them.
        if (mContentCategory == SocialNetworkStreamItem.StreamItemCategory.PHOTO) {
            int sidData1Index = c.getColumnIndex("sid_data1");
            if (sidData1Index > -1) mContentImagePath = c.getString(sidData1Index);
            int sidData2Index = c.getColumnIndex("sid_data2");
            if (sidData2Index > -1) mContentImageUrl = c.getString(sidData2Index);
        }
    }

    /**
     * Delegates wholly to the base class, as writeToParcel does, so both sides stay in the same
     * order.
     */
    public PlurkStreamItem(Parcel source) {
        super(source);
    }

    public static final Parcelable.Creator<PlurkStreamItem> CREATOR = new Parcelable.Creator<PlurkStreamItem>() {
        @Override
        public PlurkStreamItem createFromParcel(Parcel source) {
            return new PlurkStreamItem(source);
        }

        @Override
        public PlurkStreamItem[] newArray(int size) {
            return new PlurkStreamItem[size];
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

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public boolean getMute() {
        return mMute;
    }

    public void setUnread(boolean unread) {
        mUnead = unread;
    }

    public boolean getUnread() {
        return mUnead;
    }

    public void setCommentCount(int count) {
        mCommentCount = count;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setComments(List<SocialNetworkComment> comments) {
        mComments = comments;
    }

    public List<SocialNetworkComment> getComments() {
        return mComments;
    }
}
