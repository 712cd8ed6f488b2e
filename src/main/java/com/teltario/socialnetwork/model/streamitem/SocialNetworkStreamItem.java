/*
 * Models one feed entry from a social network (message, author, image, link and creation time)
 * that can be filled from a database Cursor row or through setters. The Cursor constructor first
 * lets the parent read its own columns, then reads this class's columns by name and skips any the
 * cursor lacks. It reads the sid_data columns only after the category is known. The Twitter and
 * Tencent subclasses call this constructor and then read their own columns, so the category set
 * here also drives their branches. Parceling carries only what the parent writes, which matches
 * what the Parcel constructor reads back.
 */
package com.teltario.socialnetwork.model.streamitem;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.teltario.socialnetwork.model.SocialNetworkObject;
import com.teltario.socialnetwork.model.user.DetailFacebookUser;
import com.teltario.socialnetwork.model.user.SocialNetworkUser;

public class SocialNetworkStreamItem extends SocialNetworkObject {

    public enum StreamItemCategory {
        PHOTO, TEXT, AUDIO, VIDEO, LINK, APPLICATION, PRODUCT, OTHER, STATUS,
    }

    protected String mContentMessage;

    protected String mContentImageUrl;

    protected String mContentImagePath;

    @Deprecated
    protected byte[] mContentImageByteData;

    protected String mContentName;

    protected String mContentUrl;

    protected SocialNetworkUser mAuthor;

    protected long mCreatedTime;

    /**
     * Becomes true whenever a creation time is supplied, either from the timestamp column or from
     * setCreatedTime. Nothing in this class resets it to false, so callers can tell a set time
     * from the default 0.
     */
    protected boolean mIsCreatedTimeOverrided;

    /**
     * Stays null when the cursor lacks streamitem_category and no setter is called. In that case
     * neither the LINK nor the VIDEO branch of the Cursor constructor reads any sid_data column.
     */
    protected StreamItemCategory mContentCategory;

    /**
     * Has no setter; in this class it is filled only from the streamitem_id column.
     */
    protected String mId;

    /**
     * Leaves every field at its default: a null category, a created time of 0 and an override flag
     * of false. Unlike the subclasses' no-argument constructors, it sets no source.
     */
    public SocialNetworkStreamItem() {
    }

    public SocialNetworkStreamItem(Cursor cursor) {
        super(cursor);

        // getColumnIndex returns -1 for a missing column, so each lookup is guarded with > -1 and
        // an absent column leaves its field at the default.
        int columnIndex = cursor.getColumnIndex("timestamp");
        if (columnIndex > -1) {
            mIsCreatedTimeOverrided = true;
            mCreatedTime = cursor.getLong(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("streamitem_category");
        if (columnIndex > -1) {
            // Enum.valueOf needs the exact constant name, for example "PHOTO". Any other text
            // throws IllegalArgumentException and a null value throws NullPointerException, which
            // aborts construction.
            mContentCategory = StreamItemCategory.valueOf(cursor.getString(columnIndex));
        }

        columnIndex = cursor.getColumnIndex("streamitem_id");
        if (columnIndex > -1) {
            mId = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("message");
        if (columnIndex > -1) {
            mContentMessage = cursor.getString(columnIndex);
        }

        columnIndex = cursor.getColumnIndex("author_id");
        // The author is built from this same cursor row, so the row must also carry the user
        // columns DetailFacebookUser reads. An empty or null author_id leaves mAuthor null.
        if (columnIndex > -1 && ! TextUtils.isEmpty(cursor.getString(columnIndex))) {
            mAuthor = new DetailFacebookUser(cursor);
        }

        // LINK and VIDEO map the same four columns: sid_data1 to the image path, sid_data2 to the
        // image URL, sid_data3 to the name and sid_data4 to the URL. Other categories leave these
        // fields untouched here.
        if (mContentCategory == StreamItemCategory.LINK) {
            columnIndex = cursor.getColumnIndex("sid_data1");
            if (columnIndex > -1) {
                mContentImagePath = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("sid_data2");
            if (columnIndex > -1) {
                mContentImageUrl = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("sid_data3");
            if (columnIndex > -1) {
                mContentName = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("sid_data4");
            if (columnIndex > -1) {
                mContentUrl = cursor.getString(columnIndex);
            }
        } else if (mContentCategory == StreamItemCategory.VIDEO) {
            columnIndex = cursor.getColumnIndex("sid_data1");
            if (columnIndex > -1) {
                mContentImagePath = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("sid_data2");
            if (columnIndex > -1) {
                mContentImageUrl = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("sid_data3");
            if (columnIndex > -1) {
                mContentName = cursor.getString(columnIndex);
            }

            columnIndex = cursor.getColumnIndex("sid_data4");
            if (columnIndex > -1) {
                mContentUrl = cursor.getString(columnIndex);
            }
        }
    }

    /**
     * Reads only through the parent, so it stays in step with writeToParcel, which writes only
     * through the parent.
     */
    public SocialNetworkStreamItem(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public void setContentImageByteData(byte[] contentImageByteData) {
        mContentImageByteData = contentImageByteData;
    }

    public byte[] getContentImageByteData() {
        return mContentImageByteData;
    }

    public void setContentImagePath(String contentImagePath) {
        mContentImagePath = contentImagePath;
    }

    public String getContentImagePath() {
        return mContentImagePath;
    }

    /**
     * Marks the time as overridden even when time is 0, so the flag and not the value tells
     * whether a time was set.
     */
    public void setCreatedTime(long time) {
        mIsCreatedTimeOverrided = true;
        mCreatedTime = time;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    public boolean isCreatedTimeOverrided() {
        return mIsCreatedTimeOverrided;
    }

    public void setContentCategory(StreamItemCategory contentCategory) {
        mContentCategory = contentCategory;
    }

    public StreamItemCategory getContentCategory() {
        return mContentCategory;
    }

    public void setAuthor(SocialNetworkUser author) {
        mAuthor = author;
    }

    public SocialNetworkUser getAuthor() {
        return mAuthor;
    }

    public void setContentImageUrl(String imageUrl) {
        mContentImageUrl = imageUrl;
    }

    public String getContentImageUrl() {
        return mContentImageUrl;
    }

    public void setContentMessage(String message) {
        mContentMessage = message;
    }

    public String getContentMessage() {
        return mContentMessage;
    }

    public void setContentName(String name) {
        mContentName = name;
    }

    public String getContentName() {
        return mContentName;
    }

    public void setContentUrl(String url) {
        mContentUrl = url;
    }

    public String getContentUrl() {
        return mContentUrl;
    }

    public String getId() {
        return mId;
    }

    /**
     * Check whether two items have the same non-null image URL and the same
     * non-null id.
     *
     * @param another An item which prepared to compare with.
     * @return True if both image URL and id match; False otherwise.
     */
    public boolean hasSameContentImageUrl(SocialNetworkStreamItem another) {
        return another != null && mContentImageUrl != null && mContentImageUrl.equals(
                another.getContentImageUrl()) && mId != null && mId.equals(another.getId());
    }

    /**
     * Android uses this to rebuild items from a Parcel. Each item is created through the Parcel
     * constructor, so only parent state comes back, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<SocialNetworkStreamItem> CREATOR =
            new Parcelable.Creator<SocialNetworkStreamItem>() {

                @Override
                public SocialNetworkStreamItem[] newArray(int size) {
                    return new SocialNetworkStreamItem[size];
                }

                @Override
                public SocialNetworkStreamItem createFromParcel(Parcel in) {
                    return new SocialNetworkStreamItem(in);
                }
            };
}
