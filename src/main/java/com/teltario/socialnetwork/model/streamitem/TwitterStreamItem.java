/*
 * Twitter stream item that, on top of the parent's columns, reads a retweet flag and id and, for
 * PHOTO items, the image path and URL. The no-argument constructor tags the source as TWITTER, and
 * parceling covers only the parent's state.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class TwitterStreamItem extends SocialNetworkStreamItem {

    protected boolean mRetweet;

    protected String mRetweetId;

    public TwitterStreamItem() {
        mSource = SocialNetworkSource.TWITTER;
    }

    public TwitterStreamItem(Cursor cursor) {
        // The parent constructor runs first and sets mContentCategory, which the PHOTO check below
        // depends on.
        super(cursor);

        int columnIndex = cursor.getColumnIndex("si_data1");
        if (columnIndex > -1) {
            // Boolean.valueOf gives true only for the text "true" in any letter case. "1", any
            // other text or a null value gives false.
            mRetweet = Boolean.valueOf(cursor.getString(columnIndex));
        }
        columnIndex = cursor.getColumnIndex("si_data2");
        if (columnIndex > -1) {
            mRetweetId = cursor.getString(columnIndex);
        }

        // The parent fills these fields only for LINK and VIDEO, so PHOTO rows get their image
        // path from sid_data1 and their image URL from sid_data2 here.
        if (mContentCategory == StreamItemCategory.PHOTO) {
            columnIndex = cursor.getColumnIndex("sid_data1");
            if (columnIndex > -1) {
                mContentImagePath = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("sid_data2");
            if (columnIndex > -1) {
                mContentImageUrl = cursor.getString(columnIndex);
            }
        }
    }

    public TwitterStreamItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the parent's data, so the retweet flag and id read back as false and null
        // after a Parcel round trip.
        super.writeToParcel(dest, flags);
    }

    public void setRetweet(boolean retweet) {
        mRetweet = retweet;
    }

    public boolean getRetweet() {
        return mRetweet;
    }

    public static final Parcelable.Creator<TwitterStreamItem> CREATOR =
            new Parcelable.Creator<TwitterStreamItem>() {

                @Override
                public TwitterStreamItem[] newArray(int size) {
                    return new TwitterStreamItem[size];
                }

                @Override
                public TwitterStreamItem createFromParcel(Parcel in) {
                    return new TwitterStreamItem(in);
                }
            };
}
