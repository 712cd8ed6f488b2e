/*
 * Renren stream item that adds an integer post type, read from the si_data1 column of a cursor row
 * or from a Parcel. The post type and then the id are appended after the inherited parcel data,
 * and the Parcel constructor reads them in that same order.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailRenrenStreamItem extends RenrenStreamItem {

    protected int mRRPostType;

    public static final Parcelable.Creator<DetailRenrenStreamItem> CREATOR = new DetailRenrenStreamItemCreator();

    public DetailRenrenStreamItem() {
        super();
    }

    public DetailRenrenStreamItem(Cursor cursor) {
        super(cursor);

        // getColumnIndex returns -1 when the column is not in the cursor, which leaves the post
        // type at 0.
        int index = cursor.getColumnIndex("si_data1");
        if (index > -1) {
            mRRPostType = cursor.getInt(index);
        }
    }

    public DetailRenrenStreamItem(Parcel parcel) {
        super (parcel);
        mRRPostType = parcel.readInt();
        mId = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(mRRPostType);
        dest.writeString(mId);
    }
    
    public void setId (String id) {
        mId = id;
    }

    public void setRRPostType (int postType) {
        mRRPostType = postType;
    }
    
    public int getRRPostType() {
        return mRRPostType;
    }
}
