/*
 * Facebook comment that adds a like flag, a like count and an object id to the shared comment
 * fields. The no-argument constructor marks the source as Facebook and keeps the UNKNOWN parent
 * type set by the implicit base constructor. The parcel constructor must read exactly what
 * writeToParcel writes, in the same order, after the base fields.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class FacebookComment extends SocialNetworkComment {

    protected boolean mLike;
    protected int mLikeCount;
    protected String mObjectId;

    public FacebookComment() {
        mSource = SocialNetworkSource.FACEBOOK;
    }

    public FacebookComment(Cursor cursor) {
        super(cursor);
    }

    public FacebookComment(Parcel in) {
        super(in);
        // The flag travels as an int: 1 means liked, and any other value, including 0, means not
        // liked.
        if (in.readInt() == 1) {
            mLike = true;
        } else {
            mLike = false;
        }
        mLikeCount = in.readInt();
        mObjectId = in.readString();
    }

    public static final Parcelable.Creator<FacebookComment> CREATOR = new Parcelable.Creator<FacebookComment>() {
        @Override
        public FacebookComment[] newArray(int size) {
            return new FacebookComment[size];
        }

        @Override
        public FacebookComment createFromParcel(Parcel source) {
            return new FacebookComment(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (mLike) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(mLikeCount);
        // The object id is the last value written, so any field added later must go after it in
        // both writeToParcel and the parcel constructor.
        dest.writeString(mObjectId);
    }

    public void setLike(boolean like) {
        this.mLike = like;
    }

    public boolean getLike() {
        return mLike;
    }

    public void setLikeCount(int likecount) {
        this.mLikeCount = likecount;
    }

    public int getLikeCount() {
        return mLikeCount;
    }
}
