/*
 * Holds shared constants for a calendar app and its clients: intent actions and extras, service
 * class names, provider content URIs and column names. It also has two runtime helpers and one
 * data type. `Countdowns.isCountdownSupported` asks the calendar provider, through
 * `ContentResolver.call`, whether countdowns are supported.
 * `EventTypes.eventTypeMappingContact2Calendar` turns a contacts event type into this contract's
 * own type code. `EventInfo` carries a raw contact id, event type and date through a `Parcel`, and
 * its writer and `CREATOR` must use the same field order.
 */
package com.teltario.calendarcontract;
import android.os.Parcel;
import android.os.Parcelable;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.Log;
import android.provider.ContactsContract.CommonDataKinds.Event;

/**
 * The only constructor is private, so this class is never instantiated and serves purely as a
 * namespace for static members and nested types.
 */
public class AsusCalendarContract {
    private static final String TAG = "AsusCalendarContract";

    private AsusCalendarContract() {}

    public static final String ACTION_EVENT_REMINDER = "com.teltario.calendar.action.EVENT_REMINDER";
    public static final String ACTION_SPECIAL_EVENT_UPDATE = "asus.intent.action.SPECIAL_EVENT_UPDATE";
    public static final String ACTION_COUNTDOWN_CHANGED = "asuscalendar.intent.action.COUNTDOWN_CHANGED";
    public static final String ACTION_COUNTDOWN_INSERT = "asuscalendar.intent.action.COUNTDOWN_INSERT";
    public final static String ACTION_NOTIFY_DISMISS_ALARM = "com.teltario.calendar.action.NOTIFY_DISMISS_ALARM";

    public static final String EXTRA_CREATE_EVENT = "eventCreate";
    public static final String EXTRA_UPDATE_EVENT = "eventUpdate";
    public static final String EXTRA_COUNTDOWN_SYNC_ID = "countdownSyncId";
    public static final String EXTRA_COUNTDOWN_EVENT_ID = "countdownEventId";
    public static final String EXTRA_SHOW_EVENT_NOTIFICATION = "showEventNotification";

    public static final String ACTION_DISMISS_ALARM = "com.teltario.calendar.action.DISMISS_ALARM";
    public static final String ACTION_SNOOZE_ALARM = "com.teltario.calendar.action.SNOOZE_ALARM";

    /**
     * Service intent
     */
    public static final String CALENDAR_PACKAGE_NAME = "com.teltario.calendar";
    public static final String DISMISS_ALARM_SERVICE_CLASS_NAME = "com.android.calendar.alerts.DismissAlarmsService";
    public static final String SNOOZE_ALARM_SERVICE_CLASS_NAME = "com.android.calendar.alerts.SnoozeAlarmsService";
    public static final String COUNTDOWN_SERVICE_CLASS_NAME = "com.teltario.countdown.CountdownService";

    public static final String ACCOUNT_NAME_LOCAL = "ASUS";

    /**
     * `Countdowns` inherits these column names, along with `BaseColumns._ID`, so callers can reach
     * them as `Countdowns.START` and so on.
     */
    public interface CountdownsColumns {
        public static final String _SYNC_ID = "_sync_id";
        public static final String START = "start";
        public static final String END = "end";
        public static final String ALL_DAY = "allDay";
        public static final String EVENT_ID = "event_id";
    }

    /**
     * Its values are set once, by the three-argument constructor or by `CREATOR`, and are then
     * read only through the getters.
     */
    public static class EventInfo implements Parcelable {
        /**
         * This field is not final and is assigned in the static initializer below, so it holds no
         * value until the class is initialized.
         */
        public static Parcelable.Creator<EventInfo> CREATOR;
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

        /**
         * Returns 0 because the parcel carries only primitive values and no file descriptors.
         */
        public int describeContents() {
            return 0;
        }

        static {
            CREATOR = new Parcelable.Creator<EventInfo>() {
                public EventInfo[] newArray(int size) {
                    return new EventInfo[size];
                }

                // Reads a long, an int and a long, in the same order as `writeToParcel`. If that
                // order changed on either side, values would land in the wrong fields or the reads
                // would run off the parcel.
                public EventInfo createFromParcel(Parcel in) {
                    EventInfo info = new EventInfo();
                    info.mRawContactId = in.readLong();
                    info.mEventType = in.readInt();
                    info.mEventDate = in.readLong();
                    return info;
                }
            };
        }

        public EventInfo(long rawContactId, int eventType, long eventDate) {
            this.mRawContactId = rawContactId;
            this.mEventType = eventType;
            this.mEventDate = eventDate;
        }

        /**
         * `CREATOR` needs this no-argument constructor, which leaves all three fields at zero
         * until they are read from the parcel.
         */
        public EventInfo() {
        }

        /**
         * The `flag` argument is ignored, and the write order (raw contact id, type, date) is the
         * contract `createFromParcel` relies on.
         */
        public void writeToParcel(Parcel out, int flag) {
            out.writeLong(this.mRawContactId);
            out.writeInt(this.mEventType);
            out.writeLong(this.mEventDate);
        }
    }

    public interface EventTypesColumns {
        /**
         * These are calendar-side codes, separate from the contacts `Event` type constants.
         * `eventTypeMappingContact2Calendar` can only produce `TYPE_BIRTHDAY` or
         * `TYPE_ANNIVERSARY`, never `TYPE_CUSTOM`.
         */
        public static final int TYPE_BIRTHDAY = 0;
        public static final int TYPE_ANNIVERSARY = 1;
        public static final int TYPE_CUSTOM = 5;

        public static final String EVENT_TYPE = "event_type";
        public static final String NAME = "name";
        public static final String ICON = "icon";
    }

    public static final class Countdowns implements BaseColumns, AsusCalendarContract.CountdownsColumns {
        private Countdowns() {
        }

        /**
         * Points at the `com.android.calendar` authority with the `countdowns` path, and is also
         * the target of the provider method call in `isCountdownSupported`.
         */
        public static final Uri CONTENT_URI =
                Uri.parse("content://com.android.calendar" + "/countdowns");
        public static final String VIEW_NAME = "view_countdowns";

        public static final String TABLE_NAME = "Countdowns";
        public static final String IS_COUNTDOWN_SUPPORTED = "isCountdownSupported";

        /**
         * Returns true only when the provider's reply `Bundle` has `isCountdownSupported` set to
         * true. If the resolver throws `IllegalArgumentException`, for example when it cannot
         * resolve the URI, the error is logged and false is returned. A null reply, or a reply
         * without the key, also gives false.
         */
        public static boolean isCountdownSupported(Context context) {
            boolean isSupported = false;
            Bundle res = null;
            try {
                res = context.getContentResolver().call(
                        CONTENT_URI, IS_COUNTDOWN_SUPPORTED, null, null);
            } catch (IllegalArgumentException e) {
                Log.e("AsusCalendarContract", e.toString());
                return isSupported;
            }
            if (res != null) {
                isSupported = res.getBoolean(IS_COUNTDOWN_SUPPORTED, false);
            }
            return isSupported;
        }
    }

    public static final class Alerts {
        public static final String EVENT_IDS_KEY = "eventIds";
        public static final String EVENT_ID_KEY = "eventId";
        public static final String EVENT_START_KEY = "eventStart";
        public static final String EVENT_END_KEY = "eventEnd";
    }

    public static class ProviderChangedInfo {
        /**
         * Holds the same string, `event_id`, as `CountdownsColumns.EVENT_ID`, so one key name
         * serves both the extra and the column.
         */
        public static final String EXTRA_EVENT_ID = "event_id";
        public static final String EXTRA_CALENDAR_ID = "calendar_id";
    }

    public static final class EventTypes implements BaseColumns, AsusCalendarContract.EventTypesColumns {
        private EventTypes() {
        }

        public static final Uri CONTENT_URI =
                Uri.parse("content://com.android.calendar" + "/eventtypes");

        public static final String TABLE_NAME = "EventTypes";
        public static final String KEY_CONTACT_ID_PROPERTY = "contact_id";
        public static final String KEY_TYPE_PROPERTY = "eventtype_id";

        /**
         * Accepts only the contacts birthday and anniversary types, for example
         * `Event.TYPE_ANNIVERSARY` becomes 1. Every other value, including the contacts custom and
         * other types, throws `IllegalArgumentException`, so callers must filter or catch before
         * mapping.
         */
        public static int eventTypeMappingContact2Calendar(int contactType) {
            int calendarType;

            switch (contactType) {
            case Event.TYPE_BIRTHDAY:
                calendarType = AsusCalendarContract.EventTypesColumns.TYPE_BIRTHDAY;
                break;
            case Event.TYPE_ANNIVERSARY:
                calendarType = AsusCalendarContract.EventTypesColumns.TYPE_ANNIVERSARY;
                break;
            default:
                throw new IllegalArgumentException(
                        "Only birthday and anniversary type are acceptable");
            }

            return calendarType;
        }
    }
}
