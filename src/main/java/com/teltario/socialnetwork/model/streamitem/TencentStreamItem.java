/*
 * Stream item variant whose no-argument constructor tags the source as Tencent Weibo, adding
 * comment and repost counters that only the setters fill.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class TencentStreamItem extends SocialNetworkStreamItem {

    protected String mRepostId;

    protected int mCommentCount;

    protected int mRepostCount;

    public TencentStreamItem() {
        mSource = SocialNetworkSource.TENCENTWEIBO;
    }

    public TencentStreamItem(Cursor cursor) {
        // Reads only the parent's columns, so rows loaded this way keep both counters at 0 and
        // mRepostId null.
        super(cursor);
    }

    public TencentStreamItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the parent, so counters set through setters are not carried across
        // a Parcel and read back as 0.
        super.writeToParcel(dest, flags);
    }

    public void setCommentCount(int commentCount) {
        mCommentCount = commentCount;
    }

    public int getCommentCount() {
        return mCommentCount;
    }

    public void setRepostCount(int repostCount) {
        mRepostCount = repostCount;
    }

    public int getRepostCount() {
        return mRepostCount;
    }

    public static final Parcelable.Creator<TencentStreamItem> CREATOR =
            new Parcelable.Creator<TencentStreamItem>() {

                @Override
                public TencentStreamItem[] newArray(int size) {
                    return new TencentStreamItem[size];
                }

                @Override
                public TencentStreamItem createFromParcel(Parcel in) {
                    return new TencentStreamItem(in);
                }
            };
}
