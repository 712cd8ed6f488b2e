/*
 * Checks the broadcasts that the badge and launcher-icon logic sends, under Robolectric with
 * native graphics so that bitmaps are really drawn and can be compared. Each test sends the app's
 * own trigger action to its package, lets asynchronous work settle, and runs the services that
 * were started. It then inspects the last broadcast of the expected action recorded by the
 * application shadow.
 */
package com.teltario.calendar.badge;

import static com.teltario.calendar.TestCalendar.insertEvent;
import static com.teltario.calendar.TestCalendar.runStartedServices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.CalendarContract.Attendees;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.text.format.DateUtils;
import android.text.format.Time;

import com.teltario.calendar.TestCalendar;
import com.teltario.calendar.animationicon.icon.IconRenderer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BadgeTest {
    private Context context;
    private long calendar;

    @Before
    public void setUp() {
        calendar = TestCalendar.setUp(System.currentTimeMillis());
        context = TestCalendar.context();
    }

    /**
     * found is overwritten on every match, so the latest matching intent wins; the result is null
     * when none was sent.
     */
    private Intent lastBroadcast(String action) {
        Intent found = null;
        for (Intent i : Shadows.shadowOf((Application) context).getBroadcastIntents()) {
            if (action.equals(i.getAction())) {
                found = i;
            }
        }
        return found;
    }

    @Test
    public void aVipGuestTodayMakesTheBadgeCountOne() throws Exception {
        // This builds a raw contact with one address in a group titled VIP, the shape the VIP
        // loader reads.
        long raw = ContentUris.parseId(context.getContentResolver().insert(
                ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues email = new ContentValues();
        email.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
        email.put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
        email.put(Email.ADDRESS, "boss@example.com");
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, email);
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, "VIP");
        long vip = ContentUris.parseId(context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, group));
        ContentValues member = new ContentValues();
        member.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
        member.put(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
        member.put(GroupMembership.GROUP_ROW_ID, vip);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, member);

        // The event starts one minute ahead so it is still upcoming today. Its end is capped at
        // 23:59 of the start's day so that a late start does not push it past midnight, and
        // normalize(true) returns that capped time in millis.
        long start = System.currentTimeMillis() + DateUtils.MINUTE_IN_MILLIS;
        Time endOfDay = new Time();
        endOfDay.set(start);
        endOfDay.hour = 23;
        endOfDay.minute = 59;
        long event = insertEvent(calendar, "Review", start, Math.min(start + DateUtils.HOUR_IN_MILLIS,
                endOfDay.normalize(true)));
        ContentValues guest = new ContentValues();
        guest.put(Attendees.EVENT_ID, event);
        // The guest's address differs in case from the contact's, so the VIP match is expected to
        // ignore case.
        guest.put(Attendees.ATTENDEE_EMAIL, "Boss@example.com");
        guest.put(Attendees.ATTENDEE_NAME, "Boss");
        context.getContentResolver().insert(Attendees.CONTENT_URI, guest);

        // setPackage limits the broadcast to the app's own receivers.
        context.sendBroadcast(new Intent("asuscalendar.intent.action.VIP_UPDATE").setPackage(context.getPackageName()));
        TestCalendar.settle();
        runStartedServices();

        Intent badge = lastBroadcast("android.intent.action.BADGE_COUNT_UPDATE");
        assertNotNull(badge);
        // A default of -1 tells a missing extra apart from a count of zero.
        assertEquals(1, badge.getIntExtra("badge_vip_count", -1));
        // vipEventIds holds int ids, so the long event id is cast before the lookup.
        assertTrue(BadgeUpdateService.vipEventIds.contains((int) event));
    }

    @Test
    public void midnightBringsTodaysLauncherIcon() throws Exception {
        context.sendBroadcast(new Intent("asuscalendar.intent.action.MIDNIGHT_UPDATE").setPackage(context.getPackageName()));
        TestCalendar.settle();
        runStartedServices();

        Intent update = lastBroadcast("com.teltario.intent.action.UPDATE_APPLICATION_ICON");
        assertNotNull(update);
        Time now = new Time();
        now.setToNow();
        // The expected icon is built the same way as the app's: the day of the month plus the
        // abbreviated weekday in upper case.
        String weekday = DateUtils.formatDateTime(context, System.currentTimeMillis(),
                DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY).toUpperCase();
        Bitmap today = IconRenderer.createShadowedIcon(context, now.monthDay + "", weekday);
        // sameAs compares the two bitmaps pixel by pixel, not by reference.
        assertTrue(today.sameAs((Bitmap) update.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON)));
    }
}
