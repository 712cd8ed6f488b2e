/*
 * Shows the calendar events of one selected day as a list and turns taps and long presses on its
 * rows into actions sent through EventActionDispatcher, BitmapUtils or the hosting activity.
 * Loader 1 queries event instances, and its result starts up to four follow-up queries: 2 for
 * extended properties, 4 for countdowns, 8 for covers and 16 for organizer emails. Their results
 * are merged into loadedEvents, and only when all five bits are set in loadedMask is the merged
 * list copied into displayedEvents and handed to the adapter. A day change from handleEvent or the
 * time-zone check restarts the whole chain; a change notification from the Calendars URI forces a
 * reload, which is deferred to onResume while loader 1 is stopped. A long press opens a filtered
 * choice dialog, and the picked action comes back through onSelectionDone, working on the event
 * saved in longPressedEventInfo.
 */
package com.teltario.agenda;

import android.app.Activity;
import android.app.ListFragment;
import android.app.LoaderManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.provider.ContactsContract;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarEvent;
import com.android.calendar.CalendarInitializer;
import com.android.calendar.ChoiceDialogFragment;
import com.android.calendar.ChoiceListener;
import com.android.calendar.DeleteEventHelper;
import com.android.calendar.DialogCallback;
import com.android.calendar.EventActionDispatcher;
import com.android.calendar.EventHandler;
import com.android.calendar.EventInfo;
import com.android.calendar.HoverHandler;
import com.android.calendar.Logger2;
import com.android.calendar.LongPressedEventHandler;
import com.android.calendar.LongPressedEventInfo;
import com.teltario.calendar.R;
import com.teltario.calendar.permission.PermissionHelper;
import com.teltario.calendar.providers.CountdownContract;
import com.teltario.countdown.CountdownUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the loader callbacks for ids 1, 2, 4, 8 and 16, as the list's click and long-click
 * listener, and as the listener of the long-press choice dialog.
 */
public class EventListFragment extends ListFragment implements LoaderManager.LoaderCallbacks,
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, EventHandler, ChoiceListener,
        DialogCallback, LongPressedEventHandler, HoverHandler {
    private EventActionDispatcher controller;
    /**
     * Its Handler is bound to the constructing thread's looper, so onChange, and with it
     * eventsChanged, runs on that thread; it is registered in onActivityCreated only when no
     * calendar permission is missing.
     */
    private final ContentObserver calendarObserver = new EventsObserver(this, new Handler());
    /**
     * Event captured at the last long press. onSelectionDone and the dialog callbacks act on it,
     * so it must stay set after the dialog closes.
     */
    private LongPressedEventInfo longPressedEventInfo;
    private DeleteEventHelper eventActionHandler;

    /**
     * Sets the day to show before attachment; onAttach then moves selectedDay into the app's time
     * zone.
     */
    public EventListFragment(long timeMillis) {
        selectedDay.set(timeMillis);
    }

    private EventListAdapter adapter;
    private TextView footerView;
    private View listHeader;
    private View noEventsView;
    private View rightDummyLine;

    /**
     * loadedEvents is the working list that loader 1 fills and loaders 2 to 16 enrich;
     * displayedEvents holds the last complete set given to the adapter, so a half-merged list is
     * never shown.
     */
    private final ArrayList<CalendarEvent> loadedEvents = new ArrayList<>();
    private final ArrayList<CalendarEvent> displayedEvents = new ArrayList<>();
    /**
     * Serializes onCreateLoader and handleLoadFinished.
     */
    private final Object mLock = new Object();
    private boolean declinedHidden;
    /**
     * Set when a change notification arrives while loader 1 is stopped; onResume consumes it.
     */
    private boolean reloadPending = false;
    /**
     * True between onResume and onPause; long presses are swallowed while it is false.
     */
    private boolean resumed = false;
    private boolean showDetailsInMonth = false;
    final Handler handler = new Handler();
    /**
     * Bitmask of the loader ids that have reported in the current load cycle; 31 means all five
     * are done.
     */
    private int loadedMask = 0;
    private int mOrientation;
    Context mContext;
    /**
     * Time of the last accepted click or long click, shared by both handlers, which ignore input
     * within 1000 ms of it; because it starts at construction time, taps in the first second are
     * ignored as well.
     */
    private long timestamp = System.currentTimeMillis();
    /**
     * timezoneChecker compares selectedDay's zone with the app's zone; updateDayTask reruns
     * updateSelectedDay for the current selectedDay.
     */
    final Runnable timezoneChecker = new TimezoneChecker(this);
    final Runnable updateDayTask = new SelectedDayUpdater(this);
    private int screenWidth;
    /**
     * The day whose events are listed; every query is centered on its Julian day.
     */
    final Time selectedDay = new Time();


    public EventListFragment() {
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        handleLoadFinished(loader, (Cursor) obj);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        controller = EventActionDispatcher.getInstance(mContext);
        screenWidth = getScreenWidth();
        // switchTimezone converts to the new zone and keeps the same instant; timezoneChecker is
        // handed to BitmapUtils.getTimeZone along with the context.
        selectedDay.switchTimezone(BitmapUtils.getTimeZone(mContext, timezoneChecker));
        eventActionHandler = new DeleteEventHelper(mContext, activity, false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup parentView, Bundle bundle) {
        Resources res = mContext.getResources();
        showDetailsInMonth = res.getBoolean(R.bool.show_details_in_month);
        // Read here and again in onResume; buildSelection uses it.
        declinedHidden = BitmapUtils.isHideDeclined(mContext);
        mOrientation = res.getConfiguration().orientation;
        View rootView = layoutInflater.inflate(R.layout.asus_month_event_lists, null);
        View leftDevideLine = rootView.findViewById(R.id.month_event_list_left_line);
        View topDevideLine = rootView.findViewById(R.id.month_event_list_top_line);

        // Landscape shows the top divider and hides the left one; portrait shows the left divider
        // and keeps the top divider's space by making it INVISIBLE.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            leftDevideLine.setVisibility(View.GONE);
            topDevideLine.setVisibility(View.VISIBLE);
        } else {
            leftDevideLine.setVisibility(View.VISIBLE);
            topDevideLine.setVisibility(View.INVISIBLE);
        }
        listHeader = rootView.findViewById(R.id.list_header);
        rightDummyLine = rootView.findViewById(R.id.month_event_list_right_dummy_line);
        noEventsView = rootView.findViewById(R.id.no_events);
        // Blank footer as tall as the floating_action_button_size dimension, which leaves that
        // much empty space after the last row; onActivityCreated adds it as non-selectable.
        footerView = new TextView(mContext);
        int gap = (int) mContext.getResources().getDimension(
                R.dimen.floating_action_button_size);
        footerView.setHeight(gap);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        adapter = new EventListAdapter(mContext, selectedDay);
        // The footer is added before setListAdapter because older ListView versions reject
        // addFooterView once an adapter is set.
        getListView().addFooterView(footerView, null, false);
        setListAdapter(adapter);
        // Drops any follow-up loaders still held by the LoaderManager, so the next cycle starts
        // clean; loader 1 itself is kept.
        destroyLoaders();
        // Loader 1 and the calendar observer start only when no calendar permission is missing;
        // without them, eventsChanged finds no loader and does nothing.
        if (PermissionHelper.getMissingPermissions(getActivity(), PermissionHelper.CALENDAR_PERMISSIONS).size() <= 0) {
            getLoaderManager().initLoader(1, null, this);
            mContext.getContentResolver().registerContentObserver(
                    CalendarContract.Calendars.CONTENT_URI, true, calendarObserver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        declinedHidden = BitmapUtils.isHideDeclined(mContext);
        // Catches a time-zone change made while the fragment was paused; on a mismatch the day is
        // re-normalized and a reload is posted.
        timezoneChecker.run();
        // Sets this fragment again as the listener of a long-press dialog found by its tag, so a
        // dialog shown before a recreation reports to this instance.
        restoreDialogListeners();
        // Runs the reload that eventsChanged deferred while loader 1 was stopped.
        if (reloadPending) {
            eventsChanged();
            reloadPending = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mContext.getContentResolver().unregisterContentObserver(calendarObserver);
    }

    @Override
    public long getSupportedEventTypes() {
        // 4256 = 32 + 128 + 4096, the three event types that handleEvent acts on.
        return 4256L;
    }

    @Override
    public void handleEvent(EventInfo eventInfo) {
        // Only view type 4 is handled; any other type is logged and ignored.
        if (eventInfo.viewType != 4) {
            Logger2.w("EventListFragment", "ViewType isn't MONTH, don't handle event");
            return;
        }
        Logger2.d("EventListFragment", "Handle the " + eventInfo.eventType
                + " event with start time " + eventInfo.selectedTime);
        // Types 32 and 4096 move the list to a new day; type 128 reloads the same day.
        if ((eventInfo.eventType == 32L) || (eventInfo.eventType == 4096L)) {
            updateSelectedDay(eventInfo.selectedTime);
        }else if (eventInfo.eventType == 128L) {
            eventsChanged();
        }
    }

    /**
     * Does nothing when the fragment is detached or the adapter has not been made yet in
     * onActivityCreated. Otherwise it stores the day in both this fragment and the adapter, then
     * posts a LoaderRestarter, so loader 1 restarts on a later turn of the handler after this call
     * returns.
     */
    final void updateSelectedDay(Time time) {
        if (getActivity() == null) {
            Logger2.w("EventListFragment",
                    "[updateSelectedDay] Not attached to Activity,don't requery and refresh adapter");
        } else if (adapter == null) {
            Logger2.w("EventListFragment",
                    "[updateSelectedDay] Adapter is null, don't requery and refresh adapter");
        } else {
            // When SelectedDayUpdater calls this, time is selectedDay itself, so the set copies
            // the object onto itself and only the restart matters.
            selectedDay.set(time);
            adapter.setTime(time);
            handler.post(new LoaderRestarter(this));
        }
    }

    /**
     * Rereads the current day. A started loader 1 is force-loaded at once after the follow-up
     * loaders are destroyed; a stopped one only sets reloadPending for onResume; if loader 1 was
     * never created, nothing happens.
     */
    public void eventsChanged() {
        if (getActivity() == null) {
            Logger2.w("EventListFragment",
                    "[eventsChanged] Not attached to Activity, don't requery and refresh adapter");
        } else {
            Loader loader = getLoaderManager().getLoader(1);
            if (loader != null) {
                if (loader.isStarted()) {
                    // Follow-up loaders from the previous cycle are destroyed so that their late
                    // results cannot be merged into the new loadedEvents.
                    destroyLoaders();
                    loader.forceLoad();
                } else {
                    reloadPending = true;
                }
            }
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        CursorLoader cursorLoader = null;
        synchronized (mLock) {
            switch (id) {
                case 1:
                    // Event instances from the start of the previous day to the start of the next
                    // day, ordered by day, start minute and title.
                    cursorLoader = new CursorLoader(getActivity(), buildInstancesUri(),
                            CalendarEvent.EVENT_PROJECTION, buildSelection(), null,
                            "startDay,startMinute,title");
                    break;
                case 2:
                    cursorLoader = new CursorLoader(getActivity(),
                            CalendarContract.ExtendedProperties.CONTENT_URI,
                            CalendarEvent.EXTENDED_PROPERTIES_PROJECTION,
                            bundle.getString("extended_properties_selection_key"), null, null);
                    break;
                case 4:
                    // Countdown rows must start at or after, and end at or before, the bounds that
                    // buildDayRangeArgs gives for the Julian days J - 1 to J + 1 around the
                    // selected day J.
                    int julianDay = Time.getJulianDay(selectedDay.toMillis(true),
                            selectedDay.gmtoff);
                    Uri uri = CountdownContract.getContentUri(CalendarInitializer.calendarEnabled);
                    cursorLoader = new CursorLoader(getActivity(), uri,
                            CalendarEvent.COUNTDOWN_PROJECTION,
                            "start>=? AND end<=?",
                            CalendarEvent.buildDayRangeArgs(mContext, julianDay - 1,
                                    julianDay + 1), null);
                    break;
                case 8:
                    // The cover source depends on BitmapUtils.getCoverMode; modes 2 and 3 share
                    // one URI.
                    switch (BitmapUtils.getCoverMode(mContext)) {
                        case 0:
                            cursorLoader = new CursorLoader(getActivity(), BitmapUtils.coverUriForMode0,
                                    null, bundle.getString("event_covers_selection_key"), null, null);
                            break;
                        case 1:
                            cursorLoader = new CursorLoader(getActivity(), BitmapUtils.coverUriForMode1,
                                    null, bundle.getString("event_covers_selection_key"), null, null);
                            break;
                        case 2:
                        case 3:
                            cursorLoader = new CursorLoader(getActivity(), BitmapUtils.coverUriForMode2And3,
                                    null, bundle.getString("event_covers_selection_key"), null, null);
                            break;
                    }
                    break;
                case 16:
                    cursorLoader = new CursorLoader(getActivity(),
                            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                            CalendarEvent.EMAIL_PROJECTION,
                            bundle.getString("organizer_id_selection_key"), null, null);
                    break;
                default:
                    break;
            }
            if (cursorLoader != null) {
                // After a change in the provider, the reloaded results are delivered at most once
                // every 500 ms.
                cursorLoader.setUpdateThrottle(500);
                Logger2.d("EventListFragment", "Returning new loader with "
                        + "id:" + id + ", uri: " + cursorLoader.getUri() + ", projection: "
                        + cursorLoader.getProjection() + ", selection: "
                        + cursorLoader.getSelection());
            } else {
                Logger2.d("EventListFragment",
                        "Returning null loader");
            }
            return cursorLoader;
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }

    /**
     * Receives every finished loader. Loader 1 rebuilds loadedEvents for the selected day and
     * starts or skips each follow-up loader; each follow-up result is merged into loadedEvents and
     * its bit is set. If the adapter does not exist yet, results are dropped.
     */
    public void handleLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        synchronized (mLock) {
            if (cursor != null) {
                Logger2.d("EventListFragment",
                        "Loading finished and get cursor: " + cursor.toString());
            } else {
                Log.d("EventListFragment", "Check dead providers. Cursor is null.");
            }
            if (adapter == null) {
                Logger2.w("EventListFragment",
                        "[onLoadFinished] Adapter is null, don't set data and clickListener");
            } else {
                int julianday;
                Bundle bundle;
                String str;
                switch (loader.getId()) {
                    case 1:
                        // A new cycle begins here: earlier bits and events are discarded before
                        // the cursor is read.
                        loadedMask = 0;
                        loadedEvents.clear();
                        julianday = Time.getJulianDay(selectedDay.toMillis(true), selectedDay.gmtoff);
                        // The query spans the previous day through the selected day, but the
                        // selected Julian day is passed as both day bounds.
                        CalendarEvent.loadEvents(loadedEvents, cursor, mContext, julianday,
                                julianday);
                        // Each follow-up loader is restarted with its selection when a builder
                        // returns one, or is marked loaded at once when the builder returns null,
                        // so loadedMask can still reach 31.
                        str = CalendarEvent.buildCoverSelection(loadedEvents,
                                BitmapUtils.getCoverMode(mContext));
                        if (str != null) {
                            bundle = new Bundle();
                            bundle.putString("event_covers_selection_key", str);
                            getLoaderManager().restartLoader(8, bundle, this);
                        } else {
                            markLoaded(8);
                        }
                        if (CountdownUtils.isCountdownSupported()) {
                            Logger2.i("EventListFragment", "countdown supported");
                            getLoaderManager().restartLoader(4, null, this);
                        } else {
                            markLoaded(4);
                        }
                        str = CalendarEvent.buildExtendedPropertiesSelection(loadedEvents);
                        if (str != null) {
                            bundle = new Bundle();
                            bundle.putString("extended_properties_selection_key", str);
                            getLoaderManager().restartLoader(2, bundle, this);
                        } else {
                            markLoaded(2);
                        }
                        str = CalendarEvent.buildOrganizerSelection(loadedEvents);
                        if (str != null) {
                            bundle = new Bundle();
                            bundle.putString("organizer_id_selection_key", str);
                            getLoaderManager().restartLoader(16, bundle, this);
                        } else {
                            markLoaded(16);
                        }
                        // Bit 1 is set last, so the list cannot be published until every follow-up
                        // loader has been started or skipped. For example, with no cover,
                        // extended-property or organizer selection and no countdown support, the
                        // mask goes 8, 12, 14, 30 and then 31 here, and the list appears within
                        // this call.
                        markLoaded(1);
                        break;
                    case 2:
                        CalendarEvent.applyExtendedProperties(loadedEvents, mContext, cursor);
                        markLoaded(2);
                        break;
                    case 4:
                        CalendarEvent.applyCountdowns(loadedEvents, cursor);
                        markLoaded(4);
                        break;
                    case 8:
                        CalendarEvent.applyCovers(loadedEvents, cursor, BitmapUtils.getCoverMode(mContext));
                        markLoaded(8);
                        break;
                   case 16:
                        CalendarEvent.applyOrganizerEmails(loadedEvents, cursor);
                        markLoaded(16);
                        break;
                   default:
                       break;
                }
            }
        }
    }

    // Destroys the secondary loaders (ids 2, 4, 8 and 16); the main loader 1 is kept.
    final void destroyLoaders() {
        // mask tracks the ids visited: it starts at 1 and becomes 3, 7, 15 and 31 after ids 2, 4,
        // 8 and 16, which ends the loop.
        int mask = 1;
        int id = 2;
        while (mask < 31) {
            mask += id;
            if (getLoaderManager().getLoader(id) != null) {
                getLoaderManager().destroyLoader(id);
            }
            id <<= 1;
        }
    }

    /**
     * Width in pixels, screenWidthDp times density; for example, 360 dp at density 3.0 gives 1080.
     * Half of it is passed to dispatch as the x position.
     */
    private int getScreenWidth() {
        Resources resources = mContext.getResources();
        return (int) (resources.getDisplayMetrics().density * resources.getConfiguration().screenWidthDp);
    }

    /**
     * For selected Julian day J, builds Instances/begin/end, where begin is 00:00 of J - 1 and end
     * is 00:00 of J + 1. It works on a copy so the shared selectedDay is not moved.
     */
    private Uri buildInstancesUri() {
        long begin;
        long end;
        Time time = new Time();
        time.set(selectedDay);
        int julianday = Time.getJulianDay(time.toMillis(true), time.gmtoff);
        time.setJulianDay(julianday - 1);
        begin = time.toMillis(true);
        // An isDst of -1 means the DST state is unknown for that time, and
        // BitmapUtils.getMillisIgnoringDst supplies the millis instead.
        if (time.isDst == -1) {
            begin = BitmapUtils.getMillisIgnoringDst(time);
        }
        time.setJulianDay(julianday + 1);
        end = time.toMillis(true);
        if (time.isDst == -1) {
            end = BitmapUtils.getMillisIgnoringDst(time);
        }
        android.net.Uri.Builder uriBuilder = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uriBuilder, begin);
        ContentUris.appendId(uriBuilder, end);
        return uriBuilder.build();
    }

    private String buildSelection() {
        // selfAttendeeStatus 2 is CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED, so declined
        // events are left out when declinedHidden is true or showDetailsInMonth is false.
        if (declinedHidden || !showDetailsInMonth) {
            return new StringBuilder().append("visible=1").append(
                    " AND selfAttendeeStatus!=2").toString();
        } else {
            return "visible=1";
        }
    }

    // The list is refreshed once every loader (1 | 2 | 4 | 8 | 16 == 31) has reported.
    private void markLoaded(int mask) {
        // Bits are ORed together, so a second report from the same loader does not move the mask
        // any closer to 31.
        loadedMask |= mask;
        if (loadedMask == 31) {
            // displayedEvents takes a copy of the merged list, then loadedEvents and the mask are
            // cleared so the next cycle starts empty.
            displayedEvents.clear();
            displayedEvents.addAll(loadedEvents);
            updateVisibility();
            bindEventsToAdapter();
            loadedMask = 0;
            loadedEvents.clear();
        }
    }

    /**
     * Hands the events to the adapter. Only while the fragment's view exists, since getListView
     * throws before that, it scrolls to the adapter's selected row, clears the selection and
     * installs the click listeners, so rows respond only after the first completed load.
     */
    private void bindEventsToAdapter() {
        adapter.setEvents(displayedEvents);
        if (getView() != null) {
            ListView listView = getListView();
            listView.smoothScrollToPosition(adapter.getSelectedPosition());
            adapter.clearSelection();
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
        }
    }

    /**
     * The header and the right dummy line show only in landscape; noEventsView shows when the load
     * produced no events.
     */
    private void updateVisibility() {
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            listHeader.setVisibility(View.VISIBLE);
            rightDummyLine.setVisibility(View.VISIBLE);
        } else {
            listHeader.setVisibility(View.GONE);
            rightDummyLine.setVisibility(View.GONE);
        }
        if ((displayedEvents == null) || (displayedEvents.size() <= 0)) {
            noEventsView.setVisibility(View.VISIBLE);
        } else {
            noEventsView.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the long-press dialog by the tag that onItemLongClick uses, then passes the saved
     * longPressedEventInfo and the delete helper to BitmapUtils.restoreLongPressedDialogs.
     */
    protected void restoreDialogListeners() {
        ChoiceDialogFragment choiceLongPressedDialogFragment = (ChoiceDialogFragment) ((Activity) mContext).getFragmentManager().findFragmentByTag(
                "LongPressedAlertDialogEventListFragment");
        if (choiceLongPressedDialogFragment != null) {
            choiceLongPressedDialogFragment.setListener(this);
        }
        BitmapUtils.restoreLongPressedDialogs(((Activity) mContext), longPressedEventInfo, eventActionHandler, this, this);
    }

    @Override
    public void setLongPressedEventInfo(LongPressedEventInfo info) {
        longPressedEventInfo = info;
    }

    @Override
    public LongPressedEventInfo getLongPressedEventInfo() {
        return longPressedEventInfo;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        long currentTime;
        CalendarEvent event;
        if (adapter != null) {
            currentTime = System.currentTimeMillis();
            // Because of Math.abs, a tap is also accepted when the clock has moved back by a
            // second or more.
            if (Math.abs(currentTime - timestamp) >= 1000) {
                timestamp = currentTime;
                event = adapter.getEvent(position);
                if (event == null) {
                    Logger2.d("EventListFragment",
                            "[onItemClick] Get item is null, don't view the event.");
                    return;
                }
                adapter.setSelectedPosition(position);
                controller.dispatch(this, 2L, event.id, event.startMillis,
                        event.endMillis, screenWidth / 2, 0, selectedDay.normalize(true));
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        if (!resumed) {
            return true;
        } else if (adapter == null) {
            return false;
        } else {
            long currentTime = System.currentTimeMillis();
            if (currentTime - timestamp < 1000) {
                return false;
            } else {
                timestamp = currentTime;
                CalendarEvent event = adapter.getEvent(position);
                if (event == null) {
                    Logger2.w("EventListFragment",
                            "[onItemLongClick] Get item is null, don't show long pressed dialog.");
                    return false;
                } else {
                    // The info object is created once and then updated in place, so the reference
                    // passed to restoreLongPressedDialogs stays current.
                    if (longPressedEventInfo == null) {
                        longPressedEventInfo = new LongPressedEventInfo(mContext, event);
                    } else {
                        longPressedEventInfo.update(mContext, event);
                    }
                    Resources res = mContext.getResources();
                    ArrayList<String> accessLabelList = new ArrayList(Arrays.asList(res.getStringArray(
                            R.array.event_access_labels)));
                    // The removals below pair label i with value i + 1, and value 0 is dropped at
                    // the end.
                    ArrayList<Integer> accessValueList = BitmapUtils.getIntegerList(res,
                            R.array.event_access_values);
                    // These are index removals, since the int literals pick remove(int), and they
                    // run from the highest index down so earlier removals do not shift later ones.
                    // With all three flags false, labels lose 6, 5, 4, 2 and 1 and values lose 7,
                    // 6, 5, 3, 2 and then 0, leaving labels 0 and 3 paired with values 1 and 4.
                    // With mCanModify false, the arrays need at least 7 labels and 8 values.
                    if(!longPressedEventInfo.mCanModify){
                        accessLabelList.remove(6);
                        accessValueList.remove(7);
                        accessLabelList.remove(5);
                        accessValueList.remove(6);
                        accessLabelList.remove(4);
                        accessValueList.remove(5);
                    }
                    if(!longPressedEventInfo.mHasAttendees){
                        accessLabelList.remove(2);
                        accessValueList.remove(3);
                    }
                    if (!longPressedEventInfo.mCanRespond) {
                        accessLabelList.remove(1);
                        accessValueList.remove(2);
                    }
                    accessValueList.remove(0);
                    String[] accessLabelsStringArray = (String[]) accessLabelList.toArray(new String[0]);
                    ChoiceDialogFragment choiceLongPressedDialogFragment = new ChoiceDialogFragment(
                            accessValueList, accessLabelsStringArray,
                            longPressedEventInfo.mTitle);
                    choiceLongPressedDialogFragment.setSelectedMillis(longPressedEventInfo.mStartMillis);
                    choiceLongPressedDialogFragment.setSelectedAllDay(longPressedEventInfo.mAllDay);
                    choiceLongPressedDialogFragment.setListener(this);
                    // The tag must match the lookup in restoreDialogListeners.
                    choiceLongPressedDialogFragment.show(((Activity) mContext).getFragmentManager(),
                            "LongPressedAlertDialogEventListFragment"
                            );
                }
            }
        }
        return true;
    }

    @Override
    public void onSelectionDone(int action, long startMillis, boolean isAllDay) {
        if (longPressedEventInfo != null) {
            String organizer = longPressedEventInfo.mOrganizer;
            String account = longPressedEventInfo.mOwnerAccount;
            List<String> mEmailList = longPressedEventInfo.mAttendeeEmails;
            long eventId = longPressedEventInfo.mEventId;
            long startMillis_ = longPressedEventInfo.mStartMillis;
            long endMillis = longPressedEventInfo.mEndMillis;
            boolean reminder = longPressedEventInfo.mCanModify;
            boolean isOrganizer = longPressedEventInfo.mIsOrganizer;
            switch (action) {
                case 1:
                    // The same type 2 request as a tap in onItemClick, except that the dialog's
                    // startMillis is the selected time.
                    controller.dispatch(this, 2L, eventId, startMillis_,
                            endMillis, screenWidth / 2, 0, startMillis);
                    break;
                case 2:
                    // Type 8 request with no position and -1 as the selected time.
                    controller.dispatch(this, 8L, eventId, startMillis_, endMillis, 0, 0, -1L);
                    break;
                case 3:
                    BitmapUtils.deleteEvent(startMillis_, endMillis, eventId, reminder, isOrganizer,
                            false, eventActionHandler, this);
                    break;
                case 4:
                    // The event is stored on AllInOneActivity before permissions are checked; both
                    // branches below lead to request code 101, either through the system's
                    // permission result or through the direct call.
                    if (mContext instanceof AllInOneActivity) {
                        AllInOneActivity allInOnsActivity = (AllInOneActivity) mContext;
                        if (allInOnsActivity != null) {
                            allInOnsActivity.setPendingEvent(eventId, startMillis_, endMillis,
                                    false);
                        }
                    }
                    List<String> mPermissions = PermissionHelper.getMissingPermissions(mContext,
                            PermissionHelper.SHARE_PERMISSIONS);
                    if (mPermissions.size() > 0) {
                        PermissionHelper.requestPermissions((Activity)mContext,
                                mPermissions, 101);
                    } else if (mContext instanceof AllInOneActivity) {
                        AllInOneActivity allInOnsActivity = (AllInOneActivity) mContext;
                        if (allInOnsActivity != null) {
                            // When every share permission is already granted, the result handler
                            // is called directly with null permissions and a single grant result
                            // of 0, PackageManager.PERMISSION_GRANTED.
                            allInOnsActivity.onRequestPermissionsResult(101, null, new int[]{0});
                        }
                    }

                    break;
                case 5:
                    // Action 5 mails only the organizer; action 6 mails the whole attendee list.
                    ArrayList<String> mailList = new ArrayList();
                    BitmapUtils.addAddress(mailList, organizer);
                    BitmapUtils.emailAttendees(mContext, mailList, account, longPressedEventInfo);
                    break;
                case 6:
                    BitmapUtils.emailAttendees(mContext, mEmailList, account,
                            longPressedEventInfo);
                    break;
                case 7:
                    BitmapUtils.handleLongPressedEvent(mContext, longPressedEventInfo,
                            this);
                    break;
            }
        }
    }

    @Override
    public void onSelectionCanceled() {
    }

    @Override
    public void onIdSelected(long id) {
        // Ignored when no event has been captured.
        if (longPressedEventInfo != null) {
            BitmapUtils.applySelection((Activity) mContext, longPressedEventInfo.mOwnerAccount,
                    id, longPressedEventInfo.mIsOrganizer);
        }
    }

    @Override
    public void onTextSelected(String selectedTxt_Uri, int location_start, int location_end) {
        BitmapUtils.openSelectedText(mContext, selectedTxt_Uri, location_start, longPressedEventInfo);
    }
}
