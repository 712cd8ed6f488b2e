/*
 * Sina Weibo comment adding only a like count to the shared comment fields. The no-argument
 * constructor sets the source to Sina Weibo and the parent type to STREAMITEM. A cursor-built
 * comment gets its parent type from parent_object_type instead. The count is parcelled as one int
 * right after the base fields.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class SinaComment extends SocialNetworkComment {

    protected int mLikeCount;

    public SinaComment() {
        mSource = SocialNetworkSource.SINAWEIBO;
        mParentType = CommentParentType.STREAMITEM;
    }

    public SinaComment(Cursor cursor) {
        super(cursor);
    }

    public SinaComment(Parcel in) {
        super(in);
        // The count is read after super(in) because writeToParcel appends it after the base
        // fields.
        mLikeCount = in.readInt();
    }

    public static final Parcelable.Creator<SinaComment> CREATOR = new Parcelable.Creator<SinaComment>() {

        @Override
        public SinaComment[] newArray(int size) {
            return new SinaComment[size];
        }

        @Override
        public SinaComment createFromParcel(Parcel source) {
            return new SinaComment(source);
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mLikeCount);
    }

    public void setLikeCount(int likecount) {
        this.mLikeCount = likecount;
    }

    public int getLikeCount() {
        return mLikeCount;
    }
}
