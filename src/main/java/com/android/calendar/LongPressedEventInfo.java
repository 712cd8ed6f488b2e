/*
 * Loads one event occurrence from the calendar provider into a parcelable holder. update first
 * copies the id, times, title and all-day flag from the CalendarEvent, then lets the event row
 * overwrite title and all-day. It then reads the guest list and derives the organizer, edit and
 * respond flags. Order inside update matters: mCanModify needs mIsOrganizer, and the guest filter
 * and mCanRespond need mOwnerAccount and mOrganizer read first. writeToParcel flattens the fields
 * in a fixed order so they can be rebuilt from a parcel.
 */
package com.android.calendar;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.CalendarContract.Attendees;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * What the long-press dialogs need to know of an event occurrence: its row, who organizes it,
 * its guests, and what the user may do with it.
 */
public class LongPressedEventInfo implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when rebuilding the object from a
     * parcel.
     */
    public static final Parcelable.Creator CREATOR = new LongPressedEventInfoCreator();

    /**
     * The column order here fixes the indexes used in update, so index 13 is the access level and
     * 15 is all-day; inserting or reordering a column means shifting every index after it.
     */
    private static final String[] EVENT_PROJECTION = new String[] {
            Events.TITLE, Events.EVENT_LOCATION, Events.DESCRIPTION, Events.DURATION,
            Events.RRULE, Events.OWNER_ACCOUNT, Events.ACCOUNT_NAME, Events.ORGANIZER,
            Events._SYNC_ID, Events.ORIGINAL_SYNC_ID, Events.ORIGINAL_INSTANCE_TIME,
            Events.HAS_ALARM, Events.GUESTS_CAN_MODIFY, Events.CALENDAR_ACCESS_LEVEL,
            Events.VISIBLE, Events.ALL_DAY};
    private static final String[] ATTENDEE_PROJECTION = new String[] {Attendees.ATTENDEE_EMAIL};

    boolean mIsVisible;
    public boolean mAllDay;
    public boolean mIsOrganizer;
    public boolean mHasAttendees;
    boolean mIsEditable;
    boolean mHasAlarm;
    public boolean mCanModify;
    public boolean mCanRespond;
    public long mEventId;
    public long mStartMillis;
    public long mEndMillis;
    long mOriginalInstanceTime;
    public String mTitle;
    String mLocation;
    String mDescription;
    String mDuration;
    String mRrule;
    public String mOwnerAccount;
    String mAccountName;
    public String mOrganizer;
    String mSyncId;
    String mOriginalSyncId;
    String mClientId;
    /**
     * Stays null for an object made with the no-argument constructor until update runs;
     * writeToParcel flags that case with a 0.
     */
    ArrayList<String> mAttendees;
    /** The guests' addresses: the same list as mAttendees. */
    public List<String> mAttendeeEmails;

    public LongPressedEventInfo() {
    }

    public LongPressedEventInfo(Context context, CalendarEvent event) {
        update(context, event);
    }

    /** Reads the event's row and guests from the calendar provider. */
    public void update(Context context, CalendarEvent event) {
        mEventId = event.id;
        mStartMillis = event.startMillis;
        mEndMillis = event.endMillis;
        mAllDay = event.allDay;
        // Taken from the event first so a title survives when the query returns null or no row; a
        // found row replaces it.
        mTitle = event.title == null ? null : event.title.toString();
        mAttendees = new ArrayList<String>();
        // Assigned before the queries so both names refer to the one list the attendee loop fills.
        mAttendeeEmails = mAttendees;
        Cursor c = context.getContentResolver().query(
                ContentUris.withAppendedId(Events.CONTENT_URI, event.id), EVENT_PROJECTION, null, null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    mTitle = c.getString(0);
                    mLocation = c.getString(1);
                    mDescription = c.getString(2);
                    mDuration = c.getString(3);
                    mRrule = c.getString(4);
                    mOwnerAccount = c.getString(5);
                    mAccountName = c.getString(6);
                    mOrganizer = c.getString(7);
                    mSyncId = c.getString(8);
                    mOriginalSyncId = c.getString(9);
                    mOriginalInstanceTime = c.getLong(10);
                    mHasAlarm = c.getInt(11) != 0;
                    boolean guestsCanModify = c.getInt(12) != 0;
                    // Access levels are ordered integers, so contributor or any higher level
                    // counts as editable.
                    mIsEditable = c.getInt(13) >= Calendars.CAL_ACCESS_CONTRIBUTOR;
                    mIsVisible = c.getInt(14) != 0;
                    mAllDay = c.getInt(15) != 0;
                    // The match ignores case; a null or empty organizer gives false, and so does a
                    // null owner account, since equalsIgnoreCase returns false for null.
                    mIsOrganizer = !TextUtils.isEmpty(mOrganizer) && mOrganizer.equalsIgnoreCase(mOwnerAccount);
                    // Example: an editable event where the user is not the organizer and guests
                    // may not modify gives false.
                    mCanModify = mIsEditable && (mIsOrganizer || guestsCanModify);
                }
            } finally {
                // Closing in finally releases the cursor even when a getter throws.
                c.close();
            }
        }
        Cursor a = context.getContentResolver().query(Attendees.CONTENT_URI, ATTENDEE_PROJECTION,
                Attendees.EVENT_ID + "=?", new String[] {String.valueOf(event.id)}, null);
        if (a != null) {
            try {
                while (a.moveToNext()) {
                    String email = a.getString(0);
                    // Drops blank addresses and the user's own address, so a guest list holding
                    // only the owner leaves mHasAttendees false.
                    if (!TextUtils.isEmpty(email) && !email.equalsIgnoreCase(mOwnerAccount)) {
                        mAttendees.add(email);
                    }
                }
            } finally {
                a.close();
            }
        }
        mHasAttendees = !mAttendees.isEmpty();
        // A guest can write to the organizer.
        mCanRespond = !mIsOrganizer && !TextUtils.isEmpty(mOrganizer);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    /** The order LongPressedEventInfoCreator reads. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as 1 or 0 ints, and the reader must take them back in this exact order.
        dest.writeInt(mIsVisible ? 1 : 0);
        dest.writeInt(mAllDay ? 1 : 0);
        dest.writeInt(mIsOrganizer ? 1 : 0);
        dest.writeInt(mHasAttendees ? 1 : 0);
        dest.writeInt(mIsEditable ? 1 : 0);
        dest.writeInt(mHasAlarm ? 1 : 0);
        dest.writeLong(mEventId);
        dest.writeLong(mStartMillis);
        dest.writeLong(mEndMillis);
        dest.writeLong(mOriginalInstanceTime);
        dest.writeString(mTitle);
        dest.writeString(mLocation);
        dest.writeString(mDescription);
        dest.writeString(mDuration);
        dest.writeString(mRrule);
        dest.writeString(mOwnerAccount);
        dest.writeString(mAccountName);
        dest.writeString(mOrganizer);
        dest.writeString(mSyncId);
        dest.writeString(mOriginalSyncId);
        dest.writeString(mClientId);
        // The leading int tells a null list apart from an empty one; the reader must check it
        // before reading any list.
        if (mAttendees != null) {
            dest.writeInt(1);
            dest.writeStringList(mAttendees);
        } else {
            dest.writeInt(0);
        }
        // These two follow the list, so the reader must handle the list flag first or every later
        // value shifts.
        dest.writeInt(mCanModify ? 1 : 0);
        dest.writeInt(mCanRespond ? 1 : 0);
    }
}
