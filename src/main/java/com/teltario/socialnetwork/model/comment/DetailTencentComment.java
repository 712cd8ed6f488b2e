/*
 * Tencent comment that, unlike the classes it extends, also carries its own id and parent
 * stream-item id through a parcel. These two strings are appended after everything TencentComment
 * writes. The parcel constructor reads them back in the same order, only once the super chain has
 * consumed its own fields.
 */
package com.teltario.socialnetwork.model.comment;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailTencentComment extends TencentComment {

    public DetailTencentComment() {
    }

    public DetailTencentComment(Cursor cursor) {
        super(cursor);
    }

    public DetailTencentComment(Parcel in) {
        super(in);
        mId = in.readString();
        mParentId = in.readString();
    }
    
    public static final Parcelable.Creator<DetailTencentComment> CREATOR = new Parcelable.Creator<DetailTencentComment>() {

        @Override
        public DetailTencentComment[] newArray(int size) {
            return new DetailTencentComment[size];
        }

        @Override
        public DetailTencentComment createFromParcel(Parcel source) {
            return new DetailTencentComment(source);
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mId);
        dest.writeString(mParentId);
    }

    public void setId(String id) {
        this.mId = id;
    }

    public CommentParentType getParentType() {
        return mParentType;
    }

    public void setStreamItemId(String streamItemId) {
        // The stream-item id lives in the shared parent-id field, the same one a cursor row's
        // parent_object_id fills, so both paths end up in one field.
        this.mParentId = streamItemId;
    }

    public String getStreamItemId() {
        return mParentId;
    }

}
