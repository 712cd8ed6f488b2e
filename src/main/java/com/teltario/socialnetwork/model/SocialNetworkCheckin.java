/*
 * Models a check-in with an id, author, creation time and optional page, filled through setters or
 * from a database cursor row. The cursor constructor reads only the columns present and records
 * whether a creation time was supplied.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.text.TextUtils;

import com.teltario.socialnetwork.constants.SocialNetworkSource;

public class SocialNetworkCheckin extends SocialNetworkObject {
    private long mCreatedTime;
    private String mId;
    private String mAuthorId;
    private SocialNetworkPage mPage;
    /**
     * Becomes true once a creation time comes from the cursor or setCreatedTime. mCreatedTime
     * alone cannot show this, since it defaults to 0.
     */
    private boolean mIsCreatedTimeOverrided;

    public SocialNetworkCheckin() {
        mSource = SocialNetworkSource.FACEBOOK;
    }

    /**
     * getColumnIndex returns -1 for an absent column, so each field stays null, 0 or false when
     * its column is missing.
     */
    public SocialNetworkCheckin(Cursor cursor) {
        super(cursor);
        int index = cursor.getColumnIndex("created_time");
        if (index > -1 ) {
            mIsCreatedTimeOverrided = true;
            mCreatedTime = cursor.getLong(index);
        }
        index = cursor.getColumnIndex("checkin_id");
        if(index > -1 ) {
            mId = cursor.getString(index);
        }
        index = cursor.getColumnIndex("author_id");
        if(index > -1 ) {
            mAuthorId = cursor.getString(index);
        }
        index = cursor.getColumnIndex("page_id");
        // The page is built from the same cursor row, and only when page_id holds a non-empty
        // value.
        if(index > -1 && !TextUtils.isEmpty(cursor.getString(index))) {
            mPage = new SocialNetworkPage(cursor);
        }
    }

    public void setCreatedTime(long createdTime) {
        mIsCreatedTimeOverrided = true;
        mCreatedTime = createdTime;
    }

    public long getCreatedTime() {
        return mCreatedTime;
    }

    public boolean isCreatedTimeOverrided() {
        return mIsCreatedTimeOverrided;
    }

    public void setAuthorId(String authorId) {
        mAuthorId = authorId;
    }

    public String getAuthorId() {
        return mAuthorId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getId() {
        return mId;
    }

    public void setPage(SocialNetworkPage page) {
        mPage = page;
    }

    public SocialNetworkPage getPage() {
        return mPage;
    }
}
