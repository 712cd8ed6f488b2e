/*
 * Rebuilds a LongPressedEventInfo from a Parcel for the Parcelable framework. Fields must be read
 * in exactly the order they were written: six booleans stored as ints, four longs, eleven strings,
 * an optional attendee list behind a flag int, then two more booleans. Any change to the writer's
 * order or count must be mirrored here, or every later field shifts.
 */
package com.android.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class LongPressedEventInfoCreator implements Parcelable.Creator
{
    @Override
    public Object createFromParcel( Parcel source )
    {
        return readFromParcel( source );
    }

    @Override
    public Object[] newArray( int size )
    {
        return new LongPressedEventInfo[ size ];
    }

    public LongPressedEventInfo readFromParcel( Parcel source )
    {
        LongPressedEventInfo eventInfo = new LongPressedEventInfo();
        // Each boolean is an int where only 1 means true; any other value reads as false.
        eventInfo.mIsVisible = source.readInt() == 1;
        eventInfo.mAllDay = source.readInt() == 1;
        eventInfo.mIsOrganizer = source.readInt() == 1;
        eventInfo.mHasAttendees = source.readInt() == 1;
        eventInfo.mIsEditable = source.readInt() == 1;
        eventInfo.mHasAlarm = source.readInt() == 1;

        eventInfo.mEventId = source.readLong();
        eventInfo.mStartMillis = source.readLong();
        eventInfo.mEndMillis = source.readLong();
        eventInfo.mOriginalInstanceTime = source.readLong();

        eventInfo.mTitle = source.readString();
        eventInfo.mLocation = source.readString();
        eventInfo.mDescription = source.readString();
        eventInfo.mDuration = source.readString();
        eventInfo.mRrule = source.readString();
        eventInfo.mOwnerAccount = source.readString();
        eventInfo.mAccountName = source.readString();
        eventInfo.mOrganizer = source.readString();
        eventInfo.mSyncId = source.readString();
        eventInfo.mOriginalSyncId = source.readString();
        eventInfo.mClientId = source.readString();

        // The attendee list is only written when present
        boolean hasAttendees = source.readInt() == 1;
        if ( hasAttendees )
        {
            eventInfo.mAttendees = new ArrayList();
            source.readStringList( eventInfo.mAttendees );
        }
        // mAttendeeEmails shares the same list object, or stays null when no list was written.
        eventInfo.mAttendeeEmails = eventInfo.mAttendees;
        eventInfo.mCanModify = source.readInt() == 1;
        eventInfo.mCanRespond = source.readInt() == 1;

        return eventInfo;
    }

    /**
     * Same as newArray but typed, for callers needing LongPressedEventInfo[].
     */
    public LongPressedEventInfo[] createEventInfoArray( int size )
    {
        return new LongPressedEventInfo[ size ];
    }
}
