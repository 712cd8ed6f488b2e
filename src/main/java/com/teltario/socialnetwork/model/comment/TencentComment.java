/*
 * Tencent Weibo comment adding a like count to the shared comment fields. The no-argument
 * constructor sets the source to Tencent Weibo and the parent type to STREAMITEM. The cursor
 * constructor keeps whatever parent type the row names. DetailTencentComment extends this class
 * and appends its id strings after the count written here.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class TencentComment extends SocialNetworkComment {

    protected int mLikeCount;

    public TencentComment() {
        mSource = SocialNetworkSource.TENCENTWEIBO;
        mParentType = CommentParentType.STREAMITEM;
    }

    public TencentComment(Cursor cursor) {
        super(cursor);
    }

    public TencentComment(Parcel in) {
        super(in);
        mLikeCount = in.readInt();
    }

    public static final Parcelable.Creator<TencentComment> CREATOR = new Parcelable.Creator<TencentComment>() {

        @Override
        public TencentComment[] newArray(int size) {
            return new TencentComment[size];
        }

        @Override
        public TencentComment createFromParcel(Parcel source) {
            return new TencentComment(source);
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The count follows the base fields, and a subclass's extra fields come after it, so its
        // position in the parcel must not move.
        dest.writeInt(mLikeCount);
    }

    public void setLikeCount(int likecount) {
        this.mLikeCount = likecount;
    }

    public int getLikeCount() {
        return mLikeCount;
    }

}
