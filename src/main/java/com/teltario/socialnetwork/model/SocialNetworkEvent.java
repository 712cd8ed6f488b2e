/*
 * Holds one social-network event and builds it from a database cursor row, from a parcel, or from
 * explicit values. The cursor constructor copies each known column only when the row has it, so
 * missing columns leave the defaults in place. Parcelling carries only end time, start time,
 * location and name, after whatever the superclass writes, and a reader must take them back in
 * that same order.
 */
package com.teltario.socialnetwork.model;

import android.database.Cursor;
import android.os.Parcel;

import com.teltario.socialnetwork.model.user.SocialNetworkUser;

public class SocialNetworkEvent extends SocialNetworkObject {

    /**
     * Category defaults to NORMAL. Only the four-argument constructor sets BIRTHDAY, and no setter
     * here changes it.
     */
    public static enum EventCategory {
        BIRTHDAY, FRIENDTOMORROW, NORMAL;
    }

    public static enum AttendStatus {
        ATTENDING, UNSURE, DECLINED, NOTATTENDING, WATCHING, UNKNOWN
    }

    public static final Creator<SocialNetworkEvent> CREATOR = new Creator<SocialNetworkEvent>() {
        @Override
        public SocialNetworkEvent[] newArray(int size) {
            return new SocialNetworkEvent[size];
        }
        @Override
        public SocialNetworkEvent createFromParcel(Parcel in) {
            return new SocialNetworkEvent(in);
        }
    };

    protected long mEndTime;
    protected long mStartTime;
    protected EventCategory mCategory = EventCategory.NORMAL;
    protected String mLocation;
    protected String mId;
    protected String mName;
    protected AttendStatus mAttendStatus = AttendStatus.UNKNOWN;
    protected String mRecurrenceRule;
    protected SocialNetworkUser mCreator;

    public SocialNetworkEvent () {
        super();
    }

    /**
     * Builds a birthday-style event: the category is forced to BIRTHDAY whatever the inputs are.
     * End time, location, attend status and creator stay at their defaults (0, null, UNKNOWN,
     * null).
     */
    public SocialNetworkEvent (String id, String name, long startTime, String recurrenceRule) {
        mId = id;
        mName = name;
        mStartTime = startTime;
        mCategory = EventCategory.BIRTHDAY;
        mRecurrenceRule = recurrenceRule;
    }

    /**
     * getColumnIndex returns -1 for an absent column, so a projection without location_name, for
     * example, leaves mLocation null instead of failing.
     */
    public SocialNetworkEvent (Cursor cursor) {
        super(cursor);
        int position = cursor.getColumnIndex("end_time");
        if (position > -1) {
            mEndTime = cursor.getLong(position);
        }
        position = cursor.getColumnIndex("start_time");
        if (position > -1) {
            mStartTime = cursor.getLong(position);
        }
        position = cursor.getColumnIndex("event_name");
        if (position > -1) {
            mName = cursor.getString(position);
        }

        position = cursor.getColumnIndex("event_id");
        if (position > -1) {
            mId = cursor.getString(position);
        }

        position = cursor.getColumnIndex("location_name");
        if (position > -1) {
            mLocation = cursor.getString(position);
        }
        position = cursor.getColumnIndex("attend_status");
        if (position > -1) {
            // A null or unrecognised column value leaves the status UNKNOWN.
            try {
                mAttendStatus = AttendStatus.valueOf(cursor.getString(position));
            } catch (IllegalArgumentException | NullPointerException e) {
                mAttendStatus = AttendStatus.UNKNOWN;
            }
        }
        // The creator is only a stub holding the id from creator_id; no other user column is read
        // here.
        position = cursor.getColumnIndex("creator_id");
        if (position > -1) {
            mCreator = new SocialNetworkUser();
            mCreator.setId(cursor.getString(position));
        }
    }

    /**
     * Reads in the order writeToParcel writes: end time, start time, location, name. Id, category,
     * attend status, recurrence rule and creator are not in the parcel, so they come back as the
     * field defaults (null, NORMAL, UNKNOWN, null, null).
     */
    public SocialNetworkEvent (Parcel in) {
        super(in);
        mEndTime = in.readLong();
        mStartTime = in.readLong();
        mLocation = in.readString();
        mName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Changing this order means changing the parcel constructor, and any subclass that appends
     * fields after it, such as DetailSocialNetworkEvent with its id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(mEndTime);
        dest.writeLong(mStartTime);
        dest.writeString(mLocation);
        dest.writeString(mName);
    }

    public void setEndTime(long endTime) {
        mEndTime = endTime;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    public long getStartTime() {
        return mStartTime;
    }

    public EventCategory getCategory() {
        return mCategory;
    }

    public void setLocation(String location) {
        mLocation = location;
    }

    public String getLocation() {
        return mLocation;
    }

    public String getId() {
        return mId;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public String getRecurrenceRule() {
        return mRecurrenceRule;
    }

    public void setAttendStatus(AttendStatus attendStatus) {
        mAttendStatus = attendStatus;
    }

    public AttendStatus getAttendStatus() {
        return mAttendStatus;
    }

    public void setCreator(SocialNetworkUser user) {
        mCreator = user;
    }

    public SocialNetworkUser getCreator() {
        return mCreator;
    }
}
