/*
 * Hosts the calendar's main pane and, in month view, a secondary event-list pane, and is
 * registered with the dispatcher under key 0. onCreate restores the view type and selected moment,
 * builds the panes through setMainView and asks for any missing permissions. onPostCreate and
 * onNewIntent turn a VIEW intent on an events URI into a VIEW_EVENT dispatch. handleEvent answers
 * GO_TO by rebuilding the panes when the view type changes, or by moving the current view to the
 * day, and turns VIEW_EVENT back into a GO_TO to the event's day. mSelectedTime is the state that
 * rebuilds, saving and menu actions start from.
 */
package com.android.calendar;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.android.calendar.month.MonthListFragment;
import com.android.calendar.year.YearFragment;
import com.teltario.agenda.EventListFragment;
import com.teltario.analytics.AnalyticsTracker;
import com.teltario.calendar.R;
import com.teltario.calendar.permission.PermissionHelper;
import com.teltario.countdown.CountdownActivity;
import com.teltario.countdown.CountdownUtils;

import java.util.List;

/**
 * The main screen: the month grid (or another view) of the selected day. It is the controller's
 * top handler: it switches the views on GO_TO and shows the day of an event it is asked to view.
 */
public class AllInOneActivity extends Activity implements EventHandler {
    private static final String TAG = "AllInOneActivity";
    private static final String KEY_VIEW_TYPE = "key_view_type";
    private static final String KEY_SELECTED_MILLIS = "key_selected_millis";
    private static final String EXTRA_FROM_COUNTDOWN = "key_from_countdown";
    /**
     * setMainView deregisters the MAIN_VIEW_KEY and EVENT_LIST_KEY handlers before registering the
     * new panes, so each key holds at most the current pane.
     */
    private static final int HANDLER_KEY = 0;
    private static final int EVENT_LIST_KEY = 1;
    private static final int MAIN_VIEW_KEY = 2;
    /**
     * onRequestPermissionsResult tells the startup request (100) from the share request (101) by
     * these codes.
     */
    private static final int REQUEST_PERMISSIONS = 100;
    private static final int REQUEST_SHARE = 101;

    private EventActionDispatcher mController;
    /**
     * Restored from saved state; setMainView turns any type it does not know into month.
     */
    private int mViewType = EventActionDispatcher.VIEW_TYPE_MONTH;
    /**
     * Kept in the zone from BitmapUtils.getTimeZone and saved as millis in onSaveInstanceState.
     */
    private final Time mSelectedTime = new Time();
    private EventListFragment mEventList;
    /**
     * -1 means no share is waiting; setPendingEvent sets it and a granted share result clears it.
     */
    private long mPendingEventId = -1;
    private long mPendingStart;
    private long mPendingEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_in_one);
        mController = EventActionDispatcher.getInstance(this);
        mController.registerEventHandler(HANDLER_KEY, this);
        // Passing a null callback registers no listener, so this zone is not updated if the
        // home-zone preference changes while the activity lives.
        mSelectedTime.timezone = BitmapUtils.getTimeZone(this, null);
        mSelectedTime.setToNow();
        if (savedInstanceState != null) {
            CalendarApplication.sSkipEventsAnimation = true;
            mViewType = savedInstanceState.getInt(KEY_VIEW_TYPE, mViewType);
            mSelectedTime.set(savedInstanceState.getLong(KEY_SELECTED_MILLIS));
        }
        // setMainView runs the fragment transaction at once, so the panes and their handlers exist
        // before onPostCreate dispatches the intent's event.
        setMainView(mViewType, mSelectedTime.toMillis(false));
        List<String> missing = PermissionHelper.getMissingPermissions(this, PermissionHelper.REQUIRED_PERMISSIONS);
        if (!missing.isEmpty()) {
            // When the answer grants every permission, onRequestPermissionsResult rebuilds the
            // main view.
            PermissionHelper.requestPermissions(this, missing, REQUEST_PERMISSIONS);
        }
        CountdownUtils.startServiceIfNeeded(this);
    }

    /** The intent is viewed once the views' fragments have their activity created. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // On a restore the same intent was already handled, so it is not viewed again.
        if (savedInstanceState == null) {
            handleViewIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent returning the newest intent.
        setIntent(intent);
        handleViewIntent(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_VIEW_TYPE, mViewType);
        outState.putLong(KEY_SELECTED_MILLIS, mSelectedTime.toMillis(false));
    }

    @Override
    protected void onDestroy() {
        // The handler is removed before the activity's dispatcher instance is dropped.
        mController.deregisterEventHandler(HANDLER_KEY);
        EventActionDispatcher.removeInstance(this);
        super.onDestroy();
    }

    /**
     * VIEW of content://com.android.calendar/events/<id> (beginTime, endTime, allDay,
     * key_from_countdown): the event is viewed through the controller.
     */
    private void handleViewIntent(Intent intent) {
        Uri data = intent.getData();
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || data == null) {
            return;
        }
        List<String> path = data.getPathSegments();
        if (path.size() != 2 || !"events".equals(path.get(0))) {
            return;
        }
        long eventId;
        try {
            eventId = Long.parseLong(path.get(1));
        } catch (NumberFormatException e) {
            // A non-numeric id ends the handling with nothing dispatched.
            Logger2.w(TAG, "not an event: " + data);
            return;
        }
        long begin = intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
        long end = intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0);
        boolean allDay = intent.getBooleanExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        // A begin of 0 is taken as missing, and all three values are then read from the provider
        // row.
        if (begin == 0) {
            // No times given: the event's own, when the provider holds it.
            Cursor c = getContentResolver().query(data,
                    new String[] {Events.DTSTART, Events.DTEND, Events.ALL_DAY}, null, null, null);
            // With no cursor or no row, nothing is dispatched.
            if (c == null) {
                return;
            }
            try {
                if (!c.moveToFirst()) {
                    return;
                }
                // Column indexes follow the projection order: DTSTART, DTEND, ALL_DAY.
                begin = c.getLong(0);
                end = c.getLong(1);
                allDay = c.getInt(2) != 0;
            } finally {
                c.close();
            }
        }
        boolean fromCountdown = intent.getBooleanExtra(EXTRA_FROM_COUNTDOWN, false);
        EventInfo info = new EventInfo();
        info.eventType = EventActionDispatcher.VIEW_EVENT;
        info.id = eventId;
        info.startTime = timeOf(begin, allDay);
        info.endTime = timeOf(end, allDay);
        // handleEvent prefers selectedTime, so the VIEW_EVENT is turned into a GO_TO to the
        // event's start day.
        info.selectedTime = info.startTime;
        info.flags = EventInfo.encodeFlags(
                intent.getIntExtra(CalendarContract.Attendees.ATTENDEE_STATUS, 0), allDay, fromCountdown);
        // VIEW_EVENT is among this activity's supported types, so its own handleEvent receives it.
        mController.dispatch(this, info);
    }

    /** All-day times are UTC midnights: their day is the same date in the local zone. */
    private Time timeOf(long millis, boolean allDay) {
        // All-day millis are read in UTC, so a UTC midnight gives hour 0 of its stored date; the
        // zone is then relabelled without moving the fields. Read directly in a zone west of UTC,
        // the same millis would fall on the evening before.
        Time time = new Time(allDay ? Time.TIMEZONE_UTC : mSelectedTime.timezone);
        time.set(millis);
        if (allDay) {
            time.timezone = mSelectedTime.timezone;
        }
        // Recomputes the derived fields after the zone change, ignoring the DST flag.
        time.normalize(true);
        return time;
    }

    private void setMainView(int viewType, long millis) {
        Fragment fragment;
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        // The old panes' handlers go first, so a year view ends up with no main-view handler and a
        // non-month view with no list.
        mController.deregisterEventHandler(MAIN_VIEW_KEY);
        if (mEventList != null) {
            mController.deregisterEventHandler(EVENT_LIST_KEY);
            ft.remove(mEventList);
            mEventList = null;
        }
        switch (viewType) {
            case EventActionDispatcher.VIEW_TYPE_DAY:
            case EventActionDispatcher.VIEW_TYPE_WEEK:
                DayFragment days = DayFragment.newInstance(millis,
                        viewType == EventActionDispatcher.VIEW_TYPE_DAY ? 1 : 7);
                mController.registerEventHandler(MAIN_VIEW_KEY, days);
                fragment = days;
                break;
            case EventActionDispatcher.VIEW_TYPE_YEAR:
                fragment = YearFragment.newInstance(millis);
                break;
            // Month and any unknown type land here; only month gets the secondary event list.
            default:
                viewType = EventActionDispatcher.VIEW_TYPE_MONTH;
                fragment = MonthListFragment.newInstance(millis);
                mEventList = new EventListFragment(millis);
                ft.replace(R.id.secondary_pane, mEventList);
                mController.registerEventHandler(EVENT_LIST_KEY, mEventList);
                break;
        }
        // The secondary pane is hidden whenever no list was created above.
        findViewById(R.id.secondary_pane).setVisibility(mEventList != null ? View.VISIBLE : View.GONE);
        mViewType = viewType;
        mController.setViewType(viewType);
        AnalyticsTracker.sendScreen(this, AnalyticsTracker.CalendarViewType.fromKey(viewType));
        AnalyticsTracker.sendDisplayOption(this, AnalyticsTracker.TabOption.fromKey(viewType));
        ft.replace(R.id.main_pane, fragment);
        ft.commit();
        // Runs the commit now, so findFragmentById in selectDay and handleEvent sees the new
        // fragment straight after.
        getFragmentManager().executePendingTransactions();
    }

    /**
     * The month view moves in place, the day and week view jump with goTo, and the year view is
     * rebuilt at the day.
     */
    private void selectDay(Time day) {
        mSelectedTime.set(day);
        Fragment main = getFragmentManager().findFragmentById(R.id.main_pane);
        if (mViewType == EventActionDispatcher.VIEW_TYPE_MONTH && main instanceof MonthListFragment) {
            ((MonthListFragment) main).setSelectedDay(day);
        } else if (main instanceof DayFragment) {
            ((DayFragment) main).goTo(day);
        } else {
            setMainView(mViewType, day.toMillis(false));
        }
    }

    @Override
    public long getSupportedEventTypes() {
        // These are exactly the types handleEvent branches on.
        return EventActionDispatcher.GO_TO | EventActionDispatcher.VIEW_EVENT
                | EventActionDispatcher.VIEW_EVENT_DETAILS
                | EventActionDispatcher.EVENTS_CHANGED | EventActionDispatcher.LAUNCH_SETTINGS;
    }

    @Override
    public void handleEvent(EventInfo event) {
        if (event.eventType == EventActionDispatcher.GO_TO) {
            Time day = event.selectedTime != null ? event.selectedTime : event.startTime;
            // VIEW_TYPE_CURRENT keeps the view shown.
            int viewType = event.viewType == EventActionDispatcher.VIEW_TYPE_CURRENT ? mViewType
                    : event.viewType;
            // A change of type rebuilds the panes, at the event's day or, when it has none, at the
            // day already selected.
            if (viewType != mViewType) {
                if (day != null) {
                    mSelectedTime.set(day);
                }
                setMainView(viewType, mSelectedTime.toMillis(false));
            } else if (day != null && !(getFragmentManager().findFragmentById(R.id.main_pane) instanceof DayFragment)) {
                // The day and week views follow GO_TO themselves (they are registered).
                selectDay(day);
            } else if (day != null) {
                // Recording the day keeps the saved state and the menu's view switches in step
                // with the day or week view.
                mSelectedTime.set(day);
            }
        } else if (event.eventType == EventActionDispatcher.VIEW_EVENT
                || event.eventType == EventActionDispatcher.VIEW_EVENT_DETAILS) {
            // The event screen is not part of the program: its day (the row's, else the start) is
            // gone to, so that every view follows.
            Time day = event.selectedTime != null ? event.selectedTime : event.startTime;
            if (day != null) {
                // Start, end and selected are all the day, and the view type is kept, so the GO_TO
                // branch above only moves the day.
                mController.dispatch(this, EventActionDispatcher.GO_TO, day, day, day, -1,
                        EventActionDispatcher.VIEW_TYPE_CURRENT, EventActionDispatcher.EXTRA_GOTO_DATE, null, null);
            }
        } else if (event.eventType == EventActionDispatcher.LAUNCH_SETTINGS) {
            startActivity(new Intent(this, CalendarSettingsActivity.class));
        } else if (event.eventType == EventActionDispatcher.EVENTS_CHANGED) {
            // Only the month view reloads; the other views are not told of the change.
            Fragment main = getFragmentManager().findFragmentById(R.id.main_pane);
            if (main instanceof MonthListFragment) {
                ((MonthListFragment) main).reloadEvents();
            }
        }
    }

    /** The event the share action is for, until the permission answer comes. */
    public void setPendingEvent(long eventId, long startMillis, long endMillis, boolean allDay) {
        mPendingEventId = eventId;
        mPendingStart = startMillis;
        mPendingEnd = endMillis;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        // Granted needs at least one result and every result granted, so an empty answer counts as
        // denied.
        boolean granted = results.length > 0;
        for (int result : results) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (requestCode == REQUEST_SHARE && granted && mPendingEventId != -1) {
            shareEvent(mPendingEventId, mPendingStart, mPendingEnd);
            // Cleared after the share, so a later result for the same code does not share again.
            mPendingEventId = -1;
        } else if (requestCode == REQUEST_PERMISSIONS && granted) {
            // The panes are rebuilt now that the permissions are held.
            setMainView(mViewType, mSelectedTime.toMillis(false));
        }
    }

    /** Sends the event's title, time and place as text. */
    private void shareEvent(long eventId, long startMillis, long endMillis) {
        Cursor c = getContentResolver().query(ContentUris.withAppendedId(Events.CONTENT_URI, eventId),
                new String[] {Events.TITLE, Events.EVENT_LOCATION, Events.ALL_DAY}, null, null, null);
        if (c == null) {
            return;
        }
        try {
            if (!c.moveToFirst()) {
                return;
            }
            // All-day events show their date in UTC with no time; others show the time in the
            // view's zone, as BitmapUtils.formatDateRange picks the zone from the FORMAT_UTC flag.
            int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR
                    | (c.getInt(2) != 0 ? DateUtils.FORMAT_UTC : DateUtils.FORMAT_SHOW_TIME);
            // An empty title becomes the no-title string.
            StringBuilder text = new StringBuilder(BitmapUtils.getEventTitle(this, null, null, c.getString(0)))
                    .append('\n').append(BitmapUtils.formatDateRange(this, startMillis, endMillis, flags));
            // The location line is added only when the event has one.
            if (!TextUtils.isEmpty(c.getString(1))) {
                text.append('\n').append(c.getString(1));
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, c.getString(0))
                    .putExtra(Intent.EXTRA_TEXT, text.toString());
            startActivity(Intent.createChooser(send, getString(R.string.share_event)));
        } finally {
            c.close();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.all_in_one, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (item.getTitle() != null) {
            AnalyticsTracker.sendMenuOption(this, item.getTitle().toString());
        }
        // Today is taken in the selected moment's zone.
        Time now = new Time(mSelectedTime.timezone);
        now.setToNow();
        if (id == R.id.action_today) {
            mController.dispatch(this, EventActionDispatcher.GO_TO, now, now, now, -1,
                    EventActionDispatcher.VIEW_TYPE_CURRENT, EventActionDispatcher.EXTRA_GOTO_DATE, null, null);
        } else if (id == R.id.action_month_view) {
            // Switching views goes through the dispatcher as a GO_TO with a new type, so
            // handleEvent's type-change branch rebuilds the panes.
            mController.dispatch(this, EventActionDispatcher.GO_TO, mSelectedTime, null, mSelectedTime, -1,
                    EventActionDispatcher.VIEW_TYPE_MONTH, 0, null, null);
        } else if (id == R.id.action_day_view || id == R.id.action_week_view) {
            mController.dispatch(this, EventActionDispatcher.GO_TO, mSelectedTime, null, mSelectedTime, -1,
                    id == R.id.action_day_view ? EventActionDispatcher.VIEW_TYPE_DAY
                            : EventActionDispatcher.VIEW_TYPE_WEEK, 0, null, null);
        } else if (id == R.id.action_year_view) {
            mController.dispatch(this, EventActionDispatcher.GO_TO, mSelectedTime, null, mSelectedTime, -1,
                    EventActionDispatcher.VIEW_TYPE_YEAR, 0, null, null);
        } else if (id == R.id.action_countdowns_view) {
            startActivity(new Intent(this, CountdownActivity.class));
        } else if (id == R.id.action_settings_view) {
            mController.dispatch(this, EventActionDispatcher.LAUNCH_SETTINGS, null, null, null, -1,
                    EventActionDispatcher.VIEW_TYPE_CURRENT, 0, null, null);
        } else {
            // Other items go to the framework; every branch above consumes the tap.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }
}
