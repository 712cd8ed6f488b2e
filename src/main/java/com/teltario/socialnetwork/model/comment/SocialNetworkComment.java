/*
 * Base comment model shared by the per-network comment types: it holds the author, text, time,
 * ids, parent kind and can-like flag, filled either from a database cursor row or from a parcel.
 * The cursor constructor looks up each column by name and skips any the row lacks, so a partial
 * projection leaves those fields at their defaults. After the SocialNetworkObject fields, the
 * parcel pair carries only the author, time, message and can-like flag; id, parent id and parent
 * type are not written, and subclasses append their own fields after these.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;
import com.teltario.socialnetwork.model.SocialNetworkObject;
import com.teltario.socialnetwork.model.user.DetailFacebookUser;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

public class SocialNetworkComment extends SocialNetworkObject {

    /**
     * The cursor's parent_object_type is read as one of these names; any other value is UNKNOWN.
     */
    public static enum CommentParentType {
        ALBUM, PHOTO, STREAMITEM, UNKNOWN
    }

    protected CommentParentType mParentType;
    protected long mCreatedTime;
    protected String mId;
    protected String mMessage;
    protected SocialNetworkUser mAuthor;
    protected boolean mCanLike;
    protected String mParentId;

    public SocialNetworkComment() {
        mSource = SocialNetworkSource.UNKNOWN;
        mParentType = CommentParentType.UNKNOWN;
        mCanLike = false;
    }

    public SocialNetworkComment(Cursor cursor) {
        super(cursor);
        // getColumnIndex returns -1 for a missing column, hence each > -1 check before reading.
        int columnIndex = cursor.getColumnIndex("timestamp");
        if (columnIndex > -1) {
            mCreatedTime = cursor.getLong(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("parent_object_type");
        if (columnIndex > -1) {
            // A null value, or text that names no constant, gives UNKNOWN.
            try {
                mParentType = CommentParentType.valueOf(cursor.getString(columnIndex));
            } catch (IllegalArgumentException | NullPointerException e) {
                mParentType = CommentParentType.UNKNOWN;
            }
        }
        columnIndex = cursor.getColumnIndex("comment_id");
        if (columnIndex > -1) {
            mId = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("message");
        if (columnIndex > -1) {
            mMessage = cursor.getString(columnIndex);
        }
        columnIndex = cursor.getColumnIndex("parent_object_id");
        if (columnIndex > -1) {
            mParentId = cursor.getString(columnIndex);
        }
        
        columnIndex = cursor.getColumnIndex("author_id");
        if (columnIndex > -1) {
            String author_id = cursor.getString(columnIndex);
            if (!TextUtils.isEmpty(author_id)) {
                // A non-empty author_id makes the author a DetailFacebookUser built from this same
                // cursor row, whatever the comment's source; a null or empty id leaves mAuthor
                // unset.
                mAuthor = new DetailFacebookUser(cursor);
            }
        }
        columnIndex = cursor.getColumnIndex("can_like");
        if (columnIndex > -1) {
            // Only 1 sets true; 0, 2 or any other stored integer gives false.
            int columnInt = cursor.getInt(columnIndex);
            if (columnInt == 1) {
                mCanLike = true;
            } else {
                mCanLike = false;
            }
        }
    }

    public SocialNetworkComment(Parcel in) {
        super(in);
        // This is read with this class's loader. The order here (author, time, message, flag) must
        // mirror writeToParcel, and subclasses read their extra fields only after it.
        mAuthor = in.readParcelable(getClass().getClassLoader());
        mCreatedTime = in.readLong();
        mMessage = in.readString();
        if (in.readInt() == 1) {
            mCanLike = true;
        } else {
            mCanLike = false;
        }
    }

    /**
     * Android looks up this static field by name to rebuild a plain SocialNetworkComment; each
     * subclass declares its own so the right type is made.
     */
    public static final Parcelable.Creator<SocialNetworkComment> CREATOR = new Parcelable.Creator<SocialNetworkComment>() {

        @Override
        public SocialNetworkComment[] newArray(int size) {
            return new SocialNetworkComment[size];
        }

        @Override
        public SocialNetworkComment createFromParcel(Parcel source) {
            return new SocialNetworkComment(source);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The nested author is written with flags 0. A null author is written as well, and
        // readParcelable then hands back null for it.
        dest.writeParcelable(mAuthor, 0);
        dest.writeLong(mCreatedTime);
        dest.writeString(mMessage);
        dest.writeInt(mCanLike ? 1 : 0);
    }

    public void setCreatedTime(long time) {
        this.mCreatedTime = time;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    public String getId() {
        return mId;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setAuthor(SocialNetworkUser author) {
        this.mAuthor = author;
    }

    public SocialNetworkUser getAuthor() {
        return mAuthor;
    }

    public void setCanLike(boolean canLike) {
        mCanLike = canLike;
    }

    public boolean getCanLike() {
        return mCanLike;
    }
}
