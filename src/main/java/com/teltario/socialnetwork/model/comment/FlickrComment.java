/*
 * Flickr photo comment with a like flag and a like count on top of the shared comment fields. The
 * no-argument constructor fixes the source to Flickr and the parent type to PHOTO, replacing the
 * UNKNOWN values the base constructor set just before. A cursor-built comment takes its parent
 * type from the row instead. The parcel layout is the base fields, then the like flag as 1 or 0,
 * then the count.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class FlickrComment extends SocialNetworkComment {

    protected boolean mLike;
    protected int mLikeCount;

    public FlickrComment() {
        mSource = SocialNetworkSource.FLICKR;
        mParentType = CommentParentType.PHOTO;
    }

    public FlickrComment(Cursor cursor) {
        super(cursor);
    }

    public FlickrComment(Parcel in) {
        super(in);
        // Any int other than 1 reads back as not liked, which matches the 1/0 that writeToParcel
        // emits.
        if (in.readInt() == 1) {
            mLike = true;
        } else {
            mLike = false;
        }
        mLikeCount = in.readInt();
    }

    public static final Parcelable.Creator<FlickrComment> CREATOR = new Parcelable.Creator<FlickrComment>() {

        @Override
        public FlickrComment[] newArray(int size) {
            return new FlickrComment[size];
        }

        @Override
        public FlickrComment createFromParcel(Parcel source) {
            return new FlickrComment(source);
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (mLike) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
        dest.writeInt(mLikeCount);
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
