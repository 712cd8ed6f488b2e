package com.teltario.calendarcontract;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder for one contact event: raw contact id, event type and event date.
 */
public class AsusCalendarContract$EventInfo implements Parcelable {
    /**
     * Set once in the static block below; the Parcelable machinery looks up this field by name.
     */
    public static Parcelable.Creator<AsusCalendarContract$EventInfo> CREATOR;
    long mEventDate;
    int mEventType;
    long mRawContactId;

    public long getRawContactId() {
        return this.mRawContactId;
    }

    public int getEventType() {
        return this.mEventType;
    }

    public long getEventDate() {
        return this.mEventDate;
    }

    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(" rawcontact id = ").append(this.mRawContactId);
        strBuilder.append(" event type = ").append(this.mEventType);
        strBuilder.append(" event date = ").append(this.mEventDate);
        return strBuilder.toString();
    }

    public int describeContents() {
        return 0;
    }

    static {
        CREATOR = new AsusCalendarContract$EventInfo$1();
    }

    /**
     * Values are stored as given, with no range checks.
     */
    public AsusCalendarContract$EventInfo(long rawContactId, int eventType, long eventDate) {
        this.mRawContactId = rawContactId;
        this.mEventType = eventType;
        this.mEventDate = eventDate;
    }

    /**
     * Leaves all fields zero; the creator fills them from a parcel.
     */
    public AsusCalendarContract$EventInfo() {
    }

    /**
     * The order here must match createFromParcel: long, int, long.
     */
    public void writeToParcel(Parcel out, int flag) {
        out.writeLong(this.mRawContactId);
        out.writeInt(this.mEventType);
        out.writeLong(this.mEventDate);
    }

}
