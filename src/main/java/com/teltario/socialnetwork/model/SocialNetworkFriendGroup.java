/*
 * Holds a named friend group, filled from a cursor row or a parcel. The cursor constructor reads
 * group_name, group_id and member_ids when the row has them. The parcel carries only the name and
 * then the member ids, so a group read back from a parcel has a null id.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;

public class SocialNetworkFriendGroup extends SocialNetworkObject {
    public SocialNetworkFriendGroup() {
        super();
    }

    public SocialNetworkFriendGroup(Cursor cursor) {
        super(cursor);
        int position = cursor.getColumnIndex("group_name");
        if (position > -1) {
            mName = cursor.getString(position);
        }
        position = cursor.getColumnIndex("group_id");
        if (position > -1) {
            mId = cursor.getString(position);
        }
        // Member ids are kept as one string, exactly as stored in the column; nothing here splits
        // or checks it.
        position = cursor.getColumnIndex("member_ids");
        if (position > -1) {
            mMemberIds = cursor.getString(position);
        }
    }

    public SocialNetworkFriendGroup(Parcel in) {
        super(in);
        mName = in.readString();
        mMemberIds = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name must come before the member ids to match the order of the parcel constructor's
        // reads.
        super.writeToParcel(dest, flags);
        dest.writeString(mName);
        dest.writeString(mMemberIds);
    }
    protected String mName;
    protected String mMemberIds;
    protected String mId;

    public String getId() {
        return mId;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public static final Creator<SocialNetworkFriendGroup> CREATOR = new Creator<SocialNetworkFriendGroup>() {
        @Override
        public SocialNetworkFriendGroup[] newArray(int size) {
            return new SocialNetworkFriendGroup[size];
        }
        @Override
        public SocialNetworkFriendGroup createFromParcel(Parcel in) {
            return new SocialNetworkFriendGroup(in);
        }
    };

    public void setMemberIds(String ids) {
        mMemberIds = ids;
    }

    public String getMemberIds() {
        return mMemberIds;
    }
}
