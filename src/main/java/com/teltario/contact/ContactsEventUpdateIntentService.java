/*
 * Keeps a calendar named People, under a fixed local account, in step with the birthday and
 * anniversary rows of the contacts provider. An upgrade rescan wipes that calendar's events and
 * rebuilds them from every contact. Any other intent inserts the events it lists and deletes and
 * rebuilds the events of the raw contacts it lists. Each helper appends ContentProviderOperations
 * to the shared pendingOperations queue, and applyPendingOperations flushes it as one calendar
 * batch, every time the queue passes 70 entries and once at the end. The People calendar id is
 * looked up or created lazily and kept in mCalendarId.
 */
package com.teltario.contact;

import android.app.IntentService;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.ExtendedProperties;
import android.provider.CalendarContract.Reminders;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.TimeFormatException;

import com.android.calendar.Logger2;
import com.android.calendarcommon2.EventRecurrence;
import com.teltario.calendarcontract.AsusCalendarContract;
import com.teltario.calendarcontract.AsusCalendarContract.EventInfo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Runs each intent on the IntentService worker thread, one at a time, so the instance fields below
 * are never touched by two intents at once.
 */
public class ContactsEventUpdateIntentService extends IntentService {
    private final static String TAG = ContactsEventUpdateIntentService.class.getSimpleName();

    private final int ID_INDEX = 0;
    private final int ACCOUNT_NAME = 1;
    private final int ACCOUNT_TYPE = 2;

    /**
     * The one queue every helper appends to; the back references in addEventInsertOperations count
     * on an event's four operations sitting next to each other in it.
     */
    private ArrayList<ContentProviderOperation> pendingOperations = new ArrayList<ContentProviderOperation>();

    /**
     * Zero means not resolved yet and -1 means the lookup failed; a resolved id is reused by later
     * intents handled by the same service instance.
     */
    private long mCalendarId = 0;

    /**
     * Set by applyPendingOperations on a failed batch; only the upgrade branch reads it, and it
     * resets it first.
     */
    private boolean mBatchFailed = false;

    public ContactsEventUpdateIntentService() {
        super(TAG);
    }

    /**
     * Runs at once rather than through the queue, so the old People events are gone before the
     * rescan queues new inserts; the subselect matches the calendar by account name, account type
     * and name instead of by mCalendarId.
     */
    private void deletePeopleEvents() {
        getContentResolver().delete(Events.CONTENT_URI,
                Events.CALENDAR_ID + " IN (" +
                        "SELECT " + Calendars._ID + " FROM Calendars" +
                        " WHERE " + Calendars.ACCOUNT_NAME + "='ASUS'" +
                        " AND " + Calendars.ACCOUNT_TYPE + "='LOCAL'" +
                        " AND " + Calendars.NAME + "='People'" +
                        ")", null);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(AccountUtils.DEBUG) Logger2.d(TAG, "handle intent " + intent);

        ArrayList<AsusCalendarContract.EventInfo> eventsToCreate =
                intent.getParcelableArrayListExtra("eventCreate");
        ArrayList<String> eventNamesToUpdate =
                intent.getStringArrayListExtra("eventUpdate");

        // This action is the one the receiver's scanContactsOnce sends, so this branch runs only
        // for the one-time full scan.
        if ("com.teltario.intent.action.UPGRADE_SCANE_CONTACTS".equals(intent.getAction())) { // when upgrade
            try {
                mBatchFailed = false;
                deletePeopleEvents();

                // A null list means no raw contact filter, so every contact event row in the
                // provider is read.
                syncContactEvents(null);

                if (pendingOperations.size() > 0) {
                    applyPendingOperations();
                }
            } catch (SQLiteException e) {
                mBatchFailed = true;
            }
            // Removing the key undoes the flag scanContactsOnce set, so the receiver starts the
            // full scan again on the next boot or scan request.
            if (mBatchFailed) {
                // try again
                getSharedPreferences("ContactsEventUpdateReceiver", 0).edit().remove("scan_contacts").commit();
            }
        } else {
            // Must run before the two flags below: it removes excluded-account raw contacts from
            // both lists, so the flags reflect the filtered lists.
            HashMap<Long, String> contactEventRawContactNameMap = buildRawContactNameMap(eventsToCreate, eventNamesToUpdate);
            boolean hasCreate = eventsToCreate != null && eventsToCreate.size() > 0;
            boolean hasUpdate = eventNamesToUpdate != null && eventNamesToUpdate.size() > 0;

            if (hasCreate) { // insert
                mCalendarId = getOrCreatePeopleCalendar();

                // Zero here means the calendar insert batch failed, and -1 means the calendar
                // query returned no cursor; in either case no event is written.
                if (mCalendarId == -1 || mCalendarId == 0) {
                    return;
                }
                // A null map means the raw contact query returned no cursor, so none of the
                // creations is attempted.
                if (contactEventRawContactNameMap != null) {
                    for (int i = 0; i < eventsToCreate.size(); i++) {
                        AsusCalendarContract.EventInfo event = eventsToCreate.get(i);
                        if(AccountUtils.DEBUG) Logger2.d(TAG, event.toString());
                        // The value is display name, account name and account type joined by
                        // semicolons; a raw contact with no row in the query result gives null and
                        // is skipped.
                        String data5 = contactEventRawContactNameMap.get(event.getRawContactId()); // {name;accountName;accountType}
                        if (!TextUtils.isEmpty(data5)) {
                            String[] data5Vals = data5.split(";");
                            addEventInsertOperations(event, data5Vals);

                            // Each event adds four operations, so the queue is flushed after the
                            // eighteenth event, at 72 entries.
                            if (pendingOperations.size() > 70) {
                                applyPendingOperations();
                            }
                        }
                    }

                    if (pendingOperations.size() > 0) {
                        applyPendingOperations();
                    }
                }
            }

            if (hasUpdate) {
                if(AccountUtils.DEBUG) Logger2.d(TAG, "contact event/name update, delete");

                // Reuses the id resolved by the create step above, or by an earlier intent, so the
                // calendar is looked up at most once here.
                if (mCalendarId == 0) {
                    mCalendarId = getOrCreatePeopleCalendar();

                    if (mCalendarId == -1 || mCalendarId == 0) {
                        return;
                    }
                }

                // The delete is queued ahead of the reinserts that syncContactEvents adds, so in
                // batch order the old events of these raw contacts are removed before their
                // current events are written.
                addDeleteOperations(eventNamesToUpdate);

                syncContactEvents(eventNamesToUpdate);

                if (pendingOperations.size() > 0) {
                    applyPendingOperations();
                }
            }
        }
    }

    /**
     * Applies and always clears the queue, even on failure, so a failed batch is dropped here; it
     * sets mBatchFailed, so a full rescan asks for another, and returns null when applyBatch throws.
     */
    private ContentProviderResult[] applyPendingOperations() {
        ContentProviderResult[] results = null;
        try {
            results = getContentResolver().applyBatch(CalendarContract.AUTHORITY, pendingOperations);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.e(TAG, "batch operations failed");
            mBatchFailed = true;
        } finally {
            pendingOperations.clear();
        }
        return results;
    }

    /**
     * Looks up display name and account of each raw contact named by either list and returns a map
     * from raw contact id to "name;account;type". It also changes both lists: raw contacts of
     * excluded account types are dropped from the update list and their events from the create
     * list. It returns null when both lists are empty or the query gives no cursor.
     */
    private HashMap<Long, String> buildRawContactNameMap(ArrayList<AsusCalendarContract.EventInfo> eventsToCreate, ArrayList<String> eventNamesToUpdate) {
        boolean hasCreate = eventsToCreate != null && eventsToCreate.size() > 0;
        boolean hasUpdate = eventNamesToUpdate != null && eventNamesToUpdate.size() > 0;
        if (!hasCreate && !hasUpdate) {
            return null;
        }

        // One index runs over both loops, so the creation ids come first: with two creations and
        // three updates the array holds five ids, at positions 0 to 1 and 2 to 4.
        int idx = 0;
        int contactEventRawContactsCount = 0;
        if (hasCreate) {
            contactEventRawContactsCount += eventsToCreate.size();
        }

        if (hasUpdate) {
            contactEventRawContactsCount += eventNamesToUpdate.size();
        }

        String[] rawContactIdValues = new String[contactEventRawContactsCount];
        if (hasCreate) {
            for (int i = 0; i < eventsToCreate.size(); i++) {
                AsusCalendarContract.EventInfo event = eventsToCreate.get(i);
                rawContactIdValues[idx++] = String.valueOf(event.getRawContactId());
            }
        }

        if (hasUpdate) {
            for (int i = 0; i < eventNamesToUpdate.size(); i++) {
                rawContactIdValues[idx++] = eventNamesToUpdate.get(i);
            }
        }

        // Uses the ids as selection arguments, with placeholders that AccountUtils builds for the
        // combined count.
        Cursor cursor = getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[] {
                ContactsContract.RawContacts._ID,
                ContactsContract.RawContacts.DISPLAY_NAME_PRIMARY,
                ContactsContract.RawContacts.ACCOUNT_NAME,
                ContactsContract.RawContacts.ACCOUNT_TYPE
                }, ContactsContract.RawContacts._ID + AccountUtils.placeholdersFor(rawContactIdValues.length),
                rawContactIdValues, null);

        HashMap<Long, String> nameMap = null;
        ArrayList<String> invalidRawContactIds = new ArrayList<String>();
        if (cursor != null) {
            try {
                nameMap = new HashMap<Long, String>();
                if (cursor.moveToFirst()) {
                    int rowCnt = cursor.getCount();
                    for (int i = 0; i < rowCnt; i++) {
                        // Column 3 is the account type; ids of excluded accounts are kept so their
                        // pending creations can be dropped below.
                        if (AccountUtils.isExcludedAccountType(cursor.getString(3))) {
                            invalidRawContactIds.add(cursor.getString(0));

                            if (hasUpdate && eventNamesToUpdate.contains(cursor.getString(0))) {
                                eventNamesToUpdate.remove(cursor.getString(0));
                            }
                        } else {
                            // Use display_name || ";" || account_name || ";" || account_type as the value
                            String name = cursor.getType(1) == Cursor.FIELD_TYPE_NULL ? "" : cursor.getString(1);
                            name = name + ";" + cursor.getString(2) + ";" + cursor.getString(3);
                            nameMap.put(cursor.getLong(0), name);
                        }
                        cursor.moveToNext();
                    }
                }
            } finally {
                cursor.close();
            }

            // remove events (from creation list) that should not be added to calendar
            ArrayList<EventInfo> shouldRemove = new ArrayList<EventInfo>();
            if (eventsToCreate != null) {
                for (EventInfo event : eventsToCreate) {
                    if (invalidRawContactIds.contains(String.valueOf(event.getRawContactId()))) {
                        shouldRemove.add(event);
                    }
                }
                eventsToCreate.removeAll(shouldRemove);
            }
        } else {
            Logger2.e(TAG, "sqlite error when query contacts name");
        }
        return nameMap;
    }

    /**
     * Returns the People calendar id, creating the calendar if the query finds none. It returns -1
     * when the query has no cursor and 0 when the insert batch fails.
     */
    private long getOrCreatePeopleCalendar() {
        long calendarId = queryPeopleCalendarId();
        if (calendarId == -1) {
            // error happened, return
            return -1;
        } else if (calendarId == 0) {
            // not found, insert
            pendingOperations.clear();

            Uri uri = AccountUtils.buildSyncAdapterUri(Calendars.CONTENT_URI, "ASUS", "LOCAL", true);

            pendingOperations.add(ContentProviderOperation.newInsert(uri)
                    .withValue(Calendars.ACCOUNT_NAME, "ASUS")
                    .withValue(Calendars.ACCOUNT_TYPE, "LOCAL")
                    .withValue(Calendars.NAME, "People")
                    .withValue(Calendars.CALENDAR_DISPLAY_NAME, "People")
                    .withValue(Calendars.CALENDAR_COLOR, 0xFF3BA1C0)
                    .withValue(Calendars.CALENDAR_TIME_ZONE, Time.getCurrentTimezone())
                    .withValue(Calendars.VISIBLE, 1)
                    .withValue(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_READ)
                    .withValue(Calendars.SYNC_EVENTS, 1)
                    .withValue(Calendars.OWNER_ACCOUNT, "ASUS")
                    .withValue(Calendars.MAX_REMINDERS, 1)
                    .withYieldAllowed(true)
                    .build());

            ContentProviderResult[] results = applyPendingOperations();
            if (results != null) {
                Uri rowUri = results[0].uri;
                return Long.valueOf(rowUri.getLastPathSegment());
            }
            return 0L;
        }
        return calendarId;
    }

    /**
     * Takes the id of the first calendar row the account-scoped URI returns, with no filter on
     * name; 0 means no row and -1 means the query gave no cursor.
     */
    private long queryPeopleCalendarId() {
        Uri uri = AccountUtils.buildSyncAdapterUri(Calendars.CONTENT_URI, "ASUS", "LOCAL", false);
        Cursor cursor = getContentResolver().query(uri, new String[] {
                Calendars._ID
        }, null, null, null);

        long calendarId = 0;
        if (cursor == null) { // error
            Logger2.e(TAG, "sqlite error when query people calendar id");
            return -1;
        }

        try {
            if (cursor.moveToFirst()) {
                calendarId = cursor.getLong(cursor.getColumnIndexOrThrow(Calendars._ID));
            }
        } finally {
            cursor.close();
        }

        return calendarId;
    }

    /**
     * Queues four operations: the event, two extended properties holding the raw contact id and
     * the calendar event type, and a one-day reminder. contactInfo holds the title, account name
     * and account type, in that order, and the event uses the People calendar id already in
     * mCalendarId.
     */
    private void addEventInsertOperations(EventInfo eventInfo, String[] contactInfo) {
        if (contactInfo.length != 3) {
            Logger2.w(TAG, "contact info must have 3 elements: raw contact id, account name and account type");
        }

        // The date is read in UTC so month and day match the stored all-day date; Time.month
        // counts from 0, so month index 2 becomes BYMONTH=3, next to BYMONTHDAY set to the date's
        // day.
        Time eventTime = new Time(Time.TIMEZONE_UTC);
        eventTime.set(eventInfo.getEventDate());
        EventRecurrence eventRecurrence = new EventRecurrence();
        eventRecurrence.freq = EventRecurrence.YEARLY;
        eventRecurrence.bymonthdayCount = 1;
        eventRecurrence.bymonthday = new int[] { eventTime.monthDay };
        eventRecurrence.bymonthCount = 1;
        eventRecurrence.bymonth = new int[] { eventTime.month + 1 };
        if(AccountUtils.DEBUG) Logger2.d(TAG, "event time : " + eventTime + "\nevent rrule: " + eventRecurrence.toString());

        // insert event
        Uri uri = AccountUtils.buildSyncAdapterUri(Events.CONTENT_URI, "ASUS", "LOCAL", true);

        // The contact's account name and type go into the event's sync columns, so each event
        // records which account it came from.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(uri)
                .withValue(Events.TITLE, contactInfo[0]) // raw contact display name
                .withValue(Events.CALENDAR_ID, (int) mCalendarId)
                .withValue(Events.DTSTART, eventInfo.getEventDate())
                .withValue(Events.DURATION, "P" + 1 + "D")
                .withValue(Events.ALL_DAY, 1)
                .withValue(Events.EVENT_TIMEZONE, Time.TIMEZONE_UTC)
                .withValue(Events.RRULE, eventRecurrence.toString())
                .withValue(Events.HAS_EXTENDED_PROPERTIES, 1)
                .withValue(Events.SYNC_DATA1, contactInfo[1])
                .withValue(Events.SYNC_DATA2, contactInfo[2]);
        pendingOperations.add(builder.build());

        uri = AccountUtils.buildSyncAdapterUri(ExtendedProperties.CONTENT_URI, "ASUS", "LOCAL", true);
        // contact ID
        pendingOperations.add(ContentProviderOperation
                .newInsert(uri)
                .withValueBackReference(ExtendedProperties.EVENT_ID, pendingOperations.size() - 1)
                .withValue(ExtendedProperties.NAME, "contact_id")
                .withValue(ExtendedProperties.VALUE, eventInfo.getRawContactId())
                .build());

        // event type
        pendingOperations.add(ContentProviderOperation
                .newInsert(uri)
                .withValueBackReference(ExtendedProperties.EVENT_ID, pendingOperations.size() - 2)
                .withValue(ExtendedProperties.NAME, "eventtype_id")
                .withValue(ExtendedProperties.VALUE, eventInfo.getEventType())
                .withYieldAllowed(true)
                .build());

        // give one day reminder
        pendingOperations.add(ContentProviderOperation
                .newInsert(Reminders.CONTENT_URI)
                .withValueBackReference(Reminders.EVENT_ID, pendingOperations.size() - 3)
                .withValue(Reminders.MINUTES, 24 * 60)
                .withValue(Reminders.METHOD, Reminders.METHOD_DEFAULT)
                .build());
    }

    /**
     * Queues one delete, not run until the next flush, for every event whose contact_id extended
     * property equals one of the given raw contact ids, found through a subselect on
     * ExtendedProperties.
     */
    private void addDeleteOperations(ArrayList<String> eventNamesToUpdate) {
        // delete events whose contact_id extended property matches the given raw contacts
        StringBuilder selection = new StringBuilder();
        selection.append(Events._ID);
        selection.append(" IN (");
        selection.append("SELECT ").append(ExtendedProperties.EVENT_ID);
        selection.append(" FROM ").append("ExtendedProperties");
        selection.append(" WHERE ").append(ExtendedProperties.NAME)
                .append("='").append("contact_id").append("' AND ");
        selection.append(ExtendedProperties.VALUE)
                .append(AccountUtils.placeholdersFor(eventNamesToUpdate.size())).append(")");

        String[] rawContactIds = new String[eventNamesToUpdate.size()];
        eventNamesToUpdate.toArray(rawContactIds);

        pendingOperations.add(ContentProviderOperation.newDelete(Events.CONTENT_URI)
                .withSelection(selection.toString(), rawContactIds)
                .withYieldAllowed(true)
                .build());
    }

    /**
     * Reads contact event rows, all of them when the list is null or only those of the listed raw
     * contacts, and queues insert operations for the birthdays and anniversaries of accounts not
     * excluded. The projection order fixes the column indexes: 0 raw contact id, 1 display name, 2
     * account name, 3 account type, 4 event date, 5 event type.
     */
    private void syncContactEvents(ArrayList<String> eventNamesToUpdate) {
        String[] projection = new String[] {
                ContactsContract.Data.RAW_CONTACT_ID,
                ContactsContract.Data.DISPLAY_NAME_PRIMARY,
                ContactsContract.RawContacts.ACCOUNT_NAME,
                ContactsContract.RawContacts.ACCOUNT_TYPE,
                ContactsContract.Data.DATA1,
                ContactsContract.Data.DATA2
        };
        StringBuilder selection = new StringBuilder();
        selection.append(ContactsContract.Data.MIMETYPE)
                .append("='").append(ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE).append("'");

        String[] rawContactIds = null;

        if (eventNamesToUpdate != null) {
            selection.append(" AND ");
            selection.append(ContactsContract.Data.RAW_CONTACT_ID)
                    .append(AccountUtils.placeholdersFor(eventNamesToUpdate.size()));

            rawContactIds = new String[eventNamesToUpdate.size()];
            eventNamesToUpdate.toArray(rawContactIds);
        }

        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, projection, selection.toString(), rawContactIds, null);

        if (cursor != null) {
            try {
                // The calendar is created only when there is at least one event row, so an empty
                // contact list never creates an empty People calendar.
                if (cursor.getCount() > 0 && mCalendarId == 0) {
                    mCalendarId = getOrCreatePeopleCalendar();

                    if (mCalendarId == -1 || mCalendarId == 0) {
                        return;
                    }
                }
                while (cursor.moveToNext()) {
                    if (!isSupportedEventType(cursor.getInt(5)) || AccountUtils.isExcludedAccountType(cursor.getString(3))) {
                        continue;
                    }
                    String eventDate = cursor.getString(4);
                    Time time = new Time(Time.TIMEZONE_UTC);
                    boolean parsed = true;
                    try {
                        // A date with no year, such as --MM-DD, loses its first dash and gets the
                        // current year in front, giving YYYY-MM-DD for parse3339.
                        if (eventDate.startsWith("-")) { // event has no year
                            time.setToNow();
                            time.parse3339(time.year + eventDate.substring(1));
                        } else {
                            time.parse3339(eventDate);
                        }
                    } catch (TimeFormatException e) {
                        try {
                            // Falls back to Time.parse for dates that are not RFC 3339; rows that
                            // neither parser reads are skipped.
                            time.parse(eventDate);
                        } catch (TimeFormatException e1) {
                            parsed = false;
                            e1.printStackTrace();
                        }
                    }

                    if (parsed == false) {
                        continue;
                    }

                    // make it an all-day event at midnight
                    time.allDay = true;
                    // Clears the time of day so DTSTART is midnight UTC, matching the UTC time
                    // zone and all-day flag of the event row.
                    time.hour = 0;
                    time.minute = 0;
                    time.second = 0;

                    // The contact event type in column 5 is mapped to its calendar counterpart
                    // before it is stored as the eventtype_id property.
                    EventInfo eventInfo = new EventInfo(cursor.getLong(0), AsusCalendarContract.EventTypes.eventTypeMappingContact2Calendar(cursor.getInt(5)), time.toMillis(true));
                    if(AccountUtils.DEBUG) Logger2.d(TAG, "update contact insert " + time + " contact " + cursor.getLong(0));
                    addEventInsertOperations(eventInfo, new String[] {
                            cursor.getType(1) == Cursor.FIELD_TYPE_NULL ? "" : cursor.getString(1),
                            cursor.getString(2),
                            cursor.getString(3)
                    });

                    // Same flush threshold as the create path, so a full rescan of many contacts
                    // is written in several batches instead of one.
                    if (pendingOperations.size() > 70) {
                        applyPendingOperations();
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Only birthdays and anniversaries go to the calendar; other contact event types are ignored.
     */
    private boolean isSupportedEventType(int eventType) {
        return eventType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY ||
                eventType == ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(AccountUtils.DEBUG) Logger2.d(TAG, "service onDestroy");
    }
}
