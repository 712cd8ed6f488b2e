/*
 * Runs a chain of asynchronous provider queries to find which calendar events involve an attendee
 * or organizer who belongs to a contact group titled VIP. startAttendeeQuery keeps events by time
 * and queries their attendees with token 1. onQueryComplete then moves step by step: attendee
 * emails are matched to contacts (token 2), VIP groups are found (token 3), and group memberships
 * (token 4) mark entries and fill vipEventIds. An empty result at any step, and the end of the
 * last step, issue a startQuery with token 5 and null arguments. Each step reads fields that the
 * step before filled, and resetState clears them at the start.
 */
package com.teltario.contact;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;

import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarEvent;
import com.android.calendar.BaseQueryHandler;
import com.teltario.calendar.badge.BadgeUpdateService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class ContactQueryHandler extends BaseQueryHandler {
    /**
     * Column 0 is the contact id and column 1 the address; collectContactIds reads them by these
     * indexes.
     */
    private static final String[] EMAIL_PROJECTION = new String[]{"contact_id", "data1"};
    private static final String[] GROUP_PROJECTION = new String[]{"_id", "title"};
    private static final String[] CONTACT_DATA_PROJECTION = new String[]{"contact_id", "data1"};

    /**
     * buildContactMap reads this by index: 1 name, 2 email, 3 relationship, 4 status, 5 identity,
     * 6 id namespace, 7 event_id. Reordering the array breaks those reads.
     */
    public static final String[] ATTENDEE_PROJECTION = new String[]{"_id", "attendeeName", "attendeeEmail", "attendeeRelationship", "attendeeStatus", "attendeeIdentity", "attendeeIdNamespace", "event_id"};

    /**
     * Events that passed the time filter; buildContactMap also adds their organizers.
     */
    private ArrayList<CalendarEvent> matchingEvents;
    /**
     * _id values of the VIP groups, filled from the token 3 cursor.
     */
    private int[] groupIds = null;

    /**
     * Keyed by lower-cased email. Null until the attendee query returns rows.
     */
    public HashMap<String, ContactEntry> contactsByEmail = null;

    private Context context;

    public ContactQueryHandler(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds "event_id in (?,?,...)" with one bound argument per kept event, and collects those
     * events in matchingEvents.
     */
    public void startAttendeeQuery(ArrayList<CalendarEvent> events) {
        resetState();
        String where = "event_id in (";
        ArrayList<String> validEventIds = new ArrayList();

        long now = System.currentTimeMillis();

        // Range end in millis, worked out from now in the calendar time zone. Event times below
        // are converted to local millis before they are compared with it.
        long firstJulianDay = BitmapUtils.getRangeEndMillis(null, now, BitmapUtils.getTimeZone(this.context, (Runnable)null));
        long now_local = BadgeUpdateService.toLocalMillis(now);

        // Example: an event that ended before now is dropped, and one whose start and end both
        // fall at or after the range end is dropped. One that starts before the range end and ends
        // after now is kept.
        for(CalendarEvent event:events){
            long eventStartLocal = BadgeUpdateService.toLocalMillis(event.startMillis);
            long eventEndLocal = BadgeUpdateService.toLocalMillis(event.endMillis);
            // keep events that have not ended yet and start or end before the range end
            if (!(eventEndLocal < now_local ||
                    (eventEndLocal >= firstJulianDay && eventStartLocal >= firstJulianDay))) {
                where = where + "?,";
                // Each kept id is one bound argument, in the same order as the "?" marks added to
                // where.
                validEventIds.add(String.valueOf(event.id));
                matchingEvents.add(event);
            }

        }

        // If no event is kept, no query starts and the chain never begins.
        if(validEventIds.size() > 0){
            where = where.substring(0, where.length() - 1) + ")";
            // The substring above turns "event_id in (?,?," into "event_id in (?,?)".
            String[] eventIds = validEventIds.toArray(new String[validEventIds.size()]);
            this.startQuery(1, null, CalendarContract.Attendees.CONTENT_URI, ATTENDEE_PROJECTION, where, eventIds, null);
        }
    }

    /**
     * Replaces matchingEvents and nulls the other shared fields, including contactIds and
     * vipEventIds, which are declared further down.
     */
    private void resetState() {
        matchingEvents = new ArrayList<>();
        contactsByEmail = null;
        groupIds = null;
        contactIds = null;
        vipEventIds = null;
    }

    /**
     * Each token's result starts the next query in the chain. The finally block closes the cursor
     * on every path, including the early returns.
     */
    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        try {
            switch (token) {
                case 1:
                    // No attendee rows, or a cursor that can't move to its first row, ends the
                    // chain with token 5.
                    if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                        this.startQuery(5, null, (Uri) null, (String[]) null, (String) null, (String[]) null, (String) null);
                        return;
                    }

                    // If building the map or starting the email lookup throws
                    // NullPointerException, it is only logged, and no further query is issued.
                    try{
                        buildContactMap(cursor);
                        this.queryEmailAddresses();
                    }catch (NullPointerException e){
                        Log.d("ContactQueryHandler", "%> Unknown operation crash at querying attendees in ContactQueryHandler");
                    }

                    return;
                case 2:
                    if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                        this.startQuery(5, null, (Uri) null, (String[]) null, (String) null, (String[]) null, (String) null);
                        return;
                    }

                    this.collectContactIds(cursor);
                    this.queryVipGroup();
                    return;
                case 3:
                    if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                        this.startQuery(5, null, (Uri) null, (String[]) null, (String) null, (String[]) null, (String) null);
                        return;
                    }

                    this.readVipGroupIds(cursor);
                    this.queryGroupMembers();
                    return;
                case 4:
                    if (cursor == null || cursor.getCount() <= 0 || !cursor.moveToFirst()) {
                        this.startQuery(5, null, (Uri) null, (String[]) null, (String) null, (String[]) null, (String) null);
                        return;
                    }

                    // After marking, token 5 is issued whether or not any entry matched.
                    markVipEvents(cursor);

                    this.startQuery(5, null, (Uri) null, (String[]) null, (String) null, (String[]) null, (String) null);
                    return;
                default:
                    return;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Groups attendee rows by lower-cased email. The first row for an address creates its entry
     * with that row's event id and attendee fields, and later rows add their event id to that
     * entry's eventIds. The cursor must already be on its first row.
     */
    private void buildContactMap(Cursor cursor) {
        contactsByEmail = new HashMap<>();

        do {
            String email = cursor.getString(2);
            if (TextUtils.isEmpty(email)) {
                // In a do-while, continue jumps to the loop condition, so moveToNext still
                // advances past a row with no email.
                continue;
            }

            email = email.toLowerCase();
            int eventId = cursor.getInt(7);
            if (!contactsByEmail.containsKey(email)) {
                ContactEntry entry = new ContactEntry(eventId,
                        0, email, cursor.getString(1),
                        cursor.getString(5), cursor.getString(6),
                        cursor.getInt(3), cursor.getInt(4));
                contactsByEmail.put(entry.email, entry);
            } else {
                contactsByEmail.get(email).eventIds.add(eventId);
            }
        } while (cursor.moveToNext());

        // Organizers are added too, unless the organizer or owner account is empty, or they match
        // when both are lower-cased. These entries get empty strings and zero status values.
        for (CalendarEvent event : matchingEvents) {
            String organizerEmail = event.organizerEmail;
            if (TextUtils.isEmpty(organizerEmail)) {
                continue;
            }

            organizerEmail = organizerEmail.toLowerCase();
            String emailInAccount = event.ownerAccount;
            if (TextUtils.isEmpty(emailInAccount) || emailInAccount.toLowerCase().equals(organizerEmail)) {
                continue;
            }

            // The event id is narrowed from long to int to match the ints stored in ContactEntry.
            int eventId = (int) event.id;
            if (!contactsByEmail.containsKey(organizerEmail)) {
                ContactEntry entry = new ContactEntry(eventId, 0, organizerEmail, "", "", "", 0, 0);
                contactsByEmail.put(organizerEmail, entry);
            } else {
                contactsByEmail.get(organizerEmail).eventIds.add(eventId);
            }
        }
    }

    /**
     * One placeholder per map key, with the keys as arguments. lower(data1) is compared against
     * keys that are already lower-case, so the match ignores case.
     */
    private void queryEmailAddresses() {
        String[] emailArray = contactsByEmail.keySet().toArray(new String[contactsByEmail.size()]);
        String where = "lower(data1) in (";

        for (String email : emailArray) {
            where = where + "?,";
        }

        where = where.substring(0, where.length() - 1) + ")";
        startQuery(2, null, ContactsContract.CommonDataKinds.Email.CONTENT_URI, EMAIL_PROJECTION, where, emailArray, null);
    }

    /**
     * Sized to the email cursor's row count. Rows skipped for an empty address leave trailing
     * zeros, which queryGroupMembers still binds.
     */
    private int []contactIds = null;
    /**
     * Sets each matched entry's contactId and records it in contactIds. Example: three rows with
     * the middle one empty give [idA, idC, 0]. If two rows share an address, the later one
     * overwrites the entry's contactId, but both ids stay in the array.
     */
    private void collectContactIds(Cursor cursor) {
        contactIds = new int[cursor.getCount()];
        int i = 0;

        do {
            String email = cursor.getString(1);
            if (TextUtils.isEmpty(email)) {
                continue;
            }
            email = email.toLowerCase();

            if(contactsByEmail == null || contactsByEmail.isEmpty()){
                return;
            }

            ContactEntry entry = contactsByEmail.get(email);
            entry.contactId = cursor.getInt(0);
            contactIds[i] = entry.contactId;
            ++i;
        } while (cursor.moveToNext());
    }

    /**
     * Matches groups titled exactly VIP whose deleted column is not '1', through the groups
     * summary URI.
     */
    private void queryVipGroup() {
        String[] selectionArgs = {"VIP"};
        startQuery(3, null, ContactsContract.Groups.CONTENT_SUMMARY_URI, GROUP_PROJECTION, "title=? AND deleted!='1'", selectionArgs, null);
    }

    /**
     * Copies the _id of every matching group, in cursor order; the cursor must already be on its
     * first row.
     */
    private void readVipGroupIds(Cursor cursor) {
        groupIds = new int[cursor.getCount()];
        int index = 0;

        do {
            groupIds[index] = cursor.getInt(0);
            ++index;
        } while (cursor.moveToNext());
    }
    /**
     * Arguments follow placeholder order: the membership mime type, then each contact id, then
     * each group id. Example: contacts [5, 9] and group [2] give "mimetype=? AND contact_id
     * in(?,?) AND data1 in(?)" with [mime, "5", "9", "2"].
     */
    private void queryGroupMembers() {
        String[] selectionArgs = new String[1 + groupIds.length + contactIds.length];
        int index = 0;
        selectionArgs[index++] = "vnd.android.cursor.item/group_membership";

        String where = "mimetype=? AND contact_id in(";
        for (int contactId : contactIds) {
            where = where + "?,";
            selectionArgs[index++] = String.valueOf(contactId);
        }
        where = where.substring(0, where.length() - 1) + ") AND data1 in(";
        for (int groupId : groupIds) {
            where = where + "?,";
            selectionArgs[index++] = String.valueOf(groupId);
        }
        where = where.substring(0, where.length() - 1) + ")";

        startQuery(4, null, ContactsContract.Data.CONTENT_URI, CONTACT_DATA_PROJECTION, where, selectionArgs, null);
    }
    /**
     * Ids of events with at least one attendee or organizer in a VIP group. Null until the token 4
     * step runs.
     */
    public HashSet<Integer> vipEventIds = null;

    /**
     * For each membership row, scans the entries for the first one with that contact id, flags it
     * VIP and adds all of its event ids. This takes one pass over the map per row.
     */
    private void markVipEvents(Cursor cursor) {
        if(contactsByEmail == null || contactsByEmail.size() <= 0)
            return;
        vipEventIds = new HashSet<>();

        do {
            int contactId = cursor.getInt(0);
            for (ContactEntry entry : contactsByEmail.values()) {
                if (entry.contactId == contactId) {
                    entry.isVip = true;
                    vipEventIds.addAll(entry.eventIds);
                    break;
                }
            }
        } while (cursor.moveToNext());
    }
}
