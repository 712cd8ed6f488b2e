/*
 * Twitter stream item that adds setters for its id and retweet id and parcels both after the
 * inherited fields, retweet id first. Cursor loading is left entirely to TwitterStreamItem.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class DetailTwitterStreamItem extends TwitterStreamItem {

    public static final Parcelable.Creator<DetailTwitterStreamItem> CREATOR = new DetailTwitterStreamItemCreator();

    public DetailTwitterStreamItem() {
        super();
    }

    public DetailTwitterStreamItem(Cursor cursor) {
        super(cursor);
    }

    public DetailTwitterStreamItem(Parcel parcel) {
        super(parcel);
        // mRetweetId and mId are inherited; the read order here must match the two writeString
        // calls in writeToParcel.
        mRetweetId = parcel.readString();
        mId = parcel.readString();
    }
    
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mRetweetId);
        dest.writeString(mId);
    }

    public void setId (String id) {
        mId = id;
    }

    public void setRetweetId (String retweetId) {
        mRetweetId = retweetId;
    }
    
    public String getRetweetId() {
        return mRetweetId;
    }
}
