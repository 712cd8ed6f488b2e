/*
 * Shows one or seven days in a ViewSwitcher whose two DayViews take turns being visible. Events
 * are read on one background thread and posted back on the main thread, and a request counter lets
 * only the newest load reach its view. goTo either moves the selection inside the days of the
 * current view or loads the target into the hidden view and switches without animation. onResume
 * and onPause unpause or pause both views, and handleEvent handles the go-to, change and delete
 * actions from the controller.
 */
package com.android.calendar;

import android.app.Fragment;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.teltario.airview.AirViewUtils;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The day screen (numDays 1) or the week screen (numDays 7): two DayViews in a ViewSwitcher, the
 * one shown and the one a swipe brings in. It loads the events of a view's days on a background
 * thread and hands them to the view with EventsLoadedRunnable. As an EventHandler (its host
 * registers it with the controller) it goes to the day of a GO_TO, reloads on EVENTS_CHANGED, and
 * asks to confirm the DELETE_EVENT that the views' long-press menu sends.
 */
public class DayFragment extends Fragment implements EventHandler, ViewSwitcher.ViewFactory {
    private static final String KEY_MILLIS = "millis";
    private static final String KEY_NUM_DAYS = "num_days";

    /**
     * Kept even while no view exists, so the views that makeView creates later start on this day.
     */
    private final Time mSelectedDay = new Time();
    private int mNumDays;
    private ViewSwitcher mViewSwitcher;
    /**
     * Each loadEvents takes the next number, and a finished load posts only if its number is still
     * the latest, so an older, slower request never overwrites a newer one.
     */
    private final AtomicInteger mLoadSequence = new AtomicInteger();
    /**
     * One worker thread, so loads run one after another in the order they were requested.
     */
    private final ExecutorService mLoader = Executors.newSingleThreadExecutor();
    /**
     * Results are posted through this handler so that views are touched only on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /** The days of the time (0: today): one day, or the seven days of its week. */
    public static DayFragment newInstance(long timeMillis, int numDays) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_MILLIS, timeMillis);
        args.putInt(KEY_NUM_DAYS, numDays);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
        // With no count in the arguments, the week view (7) is used.
        mNumDays = getArguments().getInt(KEY_NUM_DAYS, 7);
        mSelectedDay.timezone = BitmapUtils.getTimeZone(context, null);
        long millis = getArguments().getLong(KEY_MILLIS, 0);
        // 0 means today, as newInstance documents.
        if (millis == 0) {
            mSelectedDay.setToNow();
        } else {
            mSelectedDay.set(millis);
        }
        mSelectedDay.normalize(true);

        AirViewUtils.setUp(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mViewSwitcher = new ViewSwitcher(getActivity());
        // setFactory creates both children at once through makeView, which passes mViewSwitcher to
        // each DayView, so the field must be assigned before this call.
        mViewSwitcher.setFactory(this);
        mViewSwitcher.getCurrentView().requestFocus();
        return mViewSwitcher;
    }

    @Override
    public View makeView() {
        DayView view = new DayView(getActivity(), EventActionDispatcher.getInstance(getActivity()),
                mViewSwitcher, this, mNumDays);
        view.setLayoutParams(new ViewSwitcher.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Each new view opens on the current selection.
        view.setSelected(mSelectedDay, false);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both views are unpaused, but only the visible one applies its pending update now.
        for (int i = 0; i < mViewSwitcher.getChildCount(); i++) {
            ((DayView) mViewSwitcher.getChildAt(i)).mPaused = false;
        }
        ((DayView) mViewSwitcher.getCurrentView()).performPendingUpdate();
    }

    @Override
    public void onPause() {
        for (int i = 0; i < mViewSwitcher.getChildCount(); i++) {
            DayView view = (DayView) mViewSwitcher.getChildAt(i);
            // Both views are cleaned up and marked paused before the superclass call.
            view.cleanup();
            view.mPaused = true;
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Interrupts a running load and discards the queued ones.
        mLoader.shutdownNow();
        super.onDestroy();
    }

    /** Shows the day of the time, with its hour in view (the week view shows its week). */
    public void goTo(Time time) {
        goTo(time, false);
    }

    private void goTo(Time time, boolean ignoreTime) {
        mSelectedDay.set(time);
        // Before onCreateView only the selection is stored.
        if (mViewSwitcher == null) {
            return;
        }
        DayView current = (DayView) mViewSwitcher.getCurrentView();
        Time day = new Time(time);
        int julianDay = Time.getJulianDay(day.normalize(true), day.gmtoff);
        // Inside the shown days: for example, a first Julian day of 100 with 7 days covers 100 to
        // 106, so day 104 only moves the selection.
        if (julianDay >= current.mFirstJulianDay && julianDay < current.mFirstJulianDay + mNumDays) {
            current.setSelected(time, ignoreTime);
            return;
        }
        // Other days: the other view shows them, without the swipe's animation.
        DayView next = (DayView) mViewSwitcher.getNextView();
        // The hidden view takes the same vertical scroll, so the hour in view doesn't jump.
        next.mViewStartY = current.mViewStartY;
        next.setSelected(time, ignoreTime);
        // Null animations make the switch immediate, unlike a swipe.
        mViewSwitcher.setInAnimation(null);
        mViewSwitcher.setOutAnimation(null);
        // The old view is cleaned up before it is hidden. The new view applies its pending update
        // at once, because onResume won't run for this switch.
        current.cleanup();
        mViewSwitcher.showNext();
        next.requestFocus();
        next.performPendingUpdate();
    }

    /**
     * Loads the events of the view's days with their stickers and covers; a newer request drops
     * an older one.
     */
    void loadEvents(final DayView view) {
        // A detached fragment has no activity, so nothing is loaded.
        if (getActivity() == null) {
            return;
        }
        // The application context keeps the background work from holding a reference to the
        // activity.
        final Context context = getActivity().getApplicationContext();
        final int requestId = mLoadSequence.incrementAndGet();
        // The range is read here, on the calling thread, so the worker uses the days the view had
        // when the load was requested.
        final int startDay = view.mFirstJulianDay;
        final int numDays = view.mNumDays;
        mLoader.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<CalendarEvent> events = new ArrayList<CalendarEvent>();
                // The request id and the shared counter are passed to the loader as well.
                CalendarEvent.loadEvents(context, events, startDay, numDays, requestId, mLoadSequence);
                loadCovers(context, events);
                // A superseded result is dropped here, and the view keeps what it already had.
                if (requestId == mLoadSequence.get()) {
                    mHandler.post(new EventsLoadedRunnable(view, events));
                }
            }
        });
    }

    private static void loadCovers(Context context, ArrayList<CalendarEvent> events) {
        int mode = BitmapUtils.getCoverMode(context);
        String selection = CalendarEvent.buildCoverSelection(events, mode);
        // A null selection means no query is made.
        if (selection == null) {
            return;
        }
        Cursor cursor = context.getContentResolver().query(BitmapUtils.coverUriForMode0, null, selection,
                null, null);
        // The cursor is closed even if applying the covers throws.
        if (cursor != null) {
            try {
                CalendarEvent.applyCovers(events, cursor, mode);
            } finally {
                cursor.close();
            }
        }
    }

    @Override
    public long getSupportedEventTypes() {
        // Only these three types reach handleEvent.
        return EventActionDispatcher.GO_TO | EventActionDispatcher.EVENTS_CHANGED
                | EventActionDispatcher.DELETE_EVENT;
    }

    @Override
    public void handleEvent(EventInfo event) {
        if (event.eventType == EventActionDispatcher.GO_TO) {
            // The selected time comes first, then the start; EXTRA_GOTO_DATE in the flags becomes
            // the ignoreTime argument for setSelected.
            Time time = event.selectedTime != null ? event.selectedTime : event.startTime;
            if (time != null) {
                goTo(time, (event.flags & EventActionDispatcher.EXTRA_GOTO_DATE) != 0);
            }
        } else if (event.eventType == EventActionDispatcher.EVENTS_CHANGED) {
            if (mViewSwitcher != null) {
                // Posted to the main thread; the current view reloads through
                // PendingUpdateRunnable.
                mHandler.post(new PendingUpdateRunnable((DayView) mViewSwitcher.getCurrentView()));
            }
        } else if (event.eventType == EventActionDispatcher.DELETE_EVENT && getActivity() != null) {
            CalendarEvent deleted = new CalendarEvent();
            deleted.id = event.id;
            // A missing start or end time becomes 0.
            deleted.startMillis = event.startTime == null ? 0 : event.startTime.toMillis(false);
            deleted.endMillis = event.endTime == null ? 0 : event.endTime.toMillis(false);
            LongPressedEventInfo info = new LongPressedEventInfo(getActivity(), deleted);
            // exitWhenDone is false, so the activity stays open after the delete; the helper shows
            // the confirm dialog.
            new DeleteEventHelper(getActivity(), getActivity(), false).delete(deleted.startMillis,
                    deleted.endMillis, deleted.id, info.mIsOrganizer, info);
        }
    }
}
