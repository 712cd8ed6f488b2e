/*
 * Picasa photo comment holding a like flag and a like count beyond the shared comment fields.
 * Built with no arguments, it gets source Picasa and parent type PHOTO, overwriting the UNKNOWN
 * defaults from the base constructor. Built from a cursor, it takes the parent type the row names.
 * Parcels hold the base fields, then the flag as 1 or 0, then the count.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class PicasaComment extends SocialNetworkComment {

    protected boolean mLike;
    protected int mLikeCount;

    public PicasaComment() {
        mSource = SocialNetworkSource.PICASA;
        mParentType = CommentParentType.PHOTO;
    }

    public PicasaComment(Cursor cursor) {
        super(cursor);
    }

    public PicasaComment(Parcel in) {
        super(in);
        // Only 1 restores liked, and 0 or any other int restores not liked, mirroring the write
        // order below.
        if (in.readInt() == 1) {
            mLike = true;
        } else {
            mLike = false;
        }
        mLikeCount = in.readInt();
    }

    public static final Parcelable.Creator<PicasaComment> CREATOR = new Parcelable.Creator<PicasaComment>() {

        @Override
        public PicasaComment[] newArray(int size) {
            return new PicasaComment[size];
        }

        @Override
        public PicasaComment createFromParcel(Parcel source) {
            return new PicasaComment(source);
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
