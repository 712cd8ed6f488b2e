/*
 * Shows a weekday-name strip over a MonthAdapter list sized so six rows fill the height.
 * showMonthOf scrolls so the week holding the first of the selected month is at the top and calls
 * loadEvents, which queries a window of weeks on one background thread and posts the result back
 * to the main thread. mLoadSequence numbers each request, and only a result whose number is still
 * the latest reaches the adapter. Reloads come from scrolling to rest, provider changes, resume
 * and row height changes. Touches go through a GestureDetector: a held press marks the day, up or
 * cancel clears it, and a single tap dispatches GO_TO for that day.
 */
package com.android.calendar.month;

import android.app.ListFragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.format.Time;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarEvent;
import com.android.calendar.EventActionDispatcher;
import com.teltario.airview.AirViewUtils;
import com.teltario.calendar.R;
import com.teltario.sticker.StickerFactory;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The month screen: a list of week rows, six at a time, on the selected day's month. It loads
 * the events of the weeks shown, and a tap on a day selects it.
 */
public class MonthListFragment extends ListFragment implements AbsListView.OnScrollListener {
    public static final String ACTION_REFRESH_MONTH_VIEW = "com.teltario.calendar.REFRESH_MONTH_VIEW";
    /**
     * Argument holding the initially selected instant in milliseconds; without it the current time
     * is used.
     */
    private static final String KEY_SELECTED_MILLIS = "selected_millis";
    private static final int WEEKS_SHOWN = 6;

    private MonthAdapter mAdapter;
    private final Time mSelectedDay = new Time();
    private final AtomicInteger mLoadSequence = new AtomicInteger();
    /**
     * One worker thread, so loads run one at a time in the order requested; onDestroy stops it
     * with shutdownNow.
     */
    private final ExecutorService mLoader = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so observer callbacks and posted load results run on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private GestureDetector mGestureDetector;
    private MonthView mPressedRow;
    private View mWeekNames;

    private final BroadcastReceiver mRefreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only rebinds the rows from the current data; no events are reloaded.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /** The calendar provider's events changed (a sync, the birthday scan): the weeks reload. */
    private final ContentObserver mEventsObserver = new ContentObserver(mHandler) {
        @Override
        public void onChange(boolean selfChange) {
            // reloadEvents needs the list view, which exists only while the fragment has a view.
            if (getView() != null) {
                reloadEvents();
            }
        }
    };

    public static MonthListFragment newInstance(long selectedMillis) {
        MonthListFragment fragment = new MonthListFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_SELECTED_MILLIS, selectedMillis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity();
        // The zone is set before the millis so the day fields are computed in the app's zone.
        mSelectedDay.timezone = BitmapUtils.getTimeZone(context, null);
        mSelectedDay.set(getArguments().getLong(KEY_SELECTED_MILLIS, System.currentTimeMillis()));
        mSelectedDay.normalize(true);
        mAdapter = new MonthAdapter(context);
        mAdapter.setSelectedDay(mSelectedDay);
        setListAdapter(mAdapter);

        AirViewUtils.setUp(context);
    }

    /** The week rows, under the weekday names. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(getResources().getColor(R.color.month_day_number));
        // The strip is drawn with the adapter's week start and week-number setting, so its columns
        // line up with the rows below.
        mWeekNames = new View(getActivity()) {
            @Override
            protected void onDraw(Canvas canvas) {
                MonthView.drawWeekNames(canvas, paint, getWidth(), mAdapter.getFirstDayOfWeek(),
                        mAdapter.getShowWeekNumbers());
            }
        };
        // Scales the static sizes first so the strip height below is in pixels.
        BaseMonthView.reloadResources(getActivity());
        root.addView(mWeekNames, LinearLayout.LayoutParams.MATCH_PARENT,
                BaseMonthView.weekNameHeight + 2 * BaseMonthView.weekNameMargin);
        // Zero height with weight 1 gives the list all the height left under the strip.
        root.addView(super.onCreateView(inflater, container, savedInstanceState),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ListView list = getListView();
        list.setDivider(null);
        list.setVerticalScrollBarEnabled(false);
        list.setOnScrollListener(this);
        mGestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onShowPress(MotionEvent e) {
                // Held only until up or cancel, so the row that showed the press can clear its
                // mark.
                mPressedRow = rowAt(e);
                if (mPressedRow != null) {
                    mPressedRow.setClickedDay(e.getX());
                }
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                MonthView row = rowAt(e);
                // A touch outside every row or day gives null, and the tap is consumed with no
                // dispatch.
                Time day = row == null ? null : row.getTimeAtX(e.getX());
                if (day != null) {
                    EventActionDispatcher.getInstance(getActivity()).dispatch(MonthListFragment.this,
                            EventActionDispatcher.GO_TO, day, day, day, -1,
                            EventActionDispatcher.VIEW_TYPE_MONTH, 0, null, null);
                }
                return true;
            }
        });
        list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mGestureDetector.onTouchEvent(event);
                int action = event.getActionMasked();
                if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                        && mPressedRow != null) {
                    mPressedRow.clearClickedDay();
                    mPressedRow = null;
                }
                // Returning false leaves the event to the ListView, so scrolling still works
                // alongside the gestures.
                return false;
            }
        });
        list.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // A 1200 pixel list gives 200 pixel rows. The first layout always differs, since
                // its old bounds are all zero; later ones act only when the row height changes,
                // then re-scroll to the selected month.
                int rowHeight = (b - t) / WEEKS_SHOWN;
                if (rowHeight > 0 && rowHeight != (ob - ot) / WEEKS_SHOWN) {
                    mAdapter.setRowHeight(rowHeight);
                    showMonthOf(mSelectedDay);
                }
            }
        });
        showMonthOf(mSelectedDay);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().registerReceiver(mRefreshReceiver, new IntentFilter(ACTION_REFRESH_MONTH_VIEW),
                Context.RECEIVER_NOT_EXPORTED);
        // The true flag also reports changes under any URI below the calendar provider's root.
        getActivity().getContentResolver().registerContentObserver(CalendarContract.CONTENT_URI, true,
                mEventsObserver);
        // Settings may have changed while paused, so they are reread before rows are rebound.
        mAdapter.refresh();
        mWeekNames.invalidate();
        // A new adapter round drops the recycled rows, which hold the old colours.
        setListAdapter(mAdapter);
        showMonthOf(mSelectedDay);
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(mRefreshReceiver);
        getActivity().getContentResolver().unregisterContentObserver(mEventsObserver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        mLoader.shutdownNow();
        super.onDestroy();
    }

    /** Selects the day and shows its month. */
    public void setSelectedDay(Time day) {
        // The old month and year are kept before overwriting so a month change can be detected.
        int oldMonth = mSelectedDay.month;
        int oldYear = mSelectedDay.year;
        mSelectedDay.set(day);
        mSelectedDay.normalize(true);
        mAdapter.setSelectedDay(mSelectedDay);
        // Re-scrolls only when visible and the month or year changed or the selected week is off
        // screen; otherwise the rebind from setSelectedDay is enough.
        if (isVisible() && (oldMonth != day.month || oldYear != day.year || !isWeekOnScreen(mSelectedDay))) {
            showMonthOf(mSelectedDay);
        }
    }

    private boolean isWeekOnScreen(Time day) {
        ListView list = getListView();
        int week = mAdapter.getWeekOf(Time.getJulianDay(day.toMillis(true), day.gmtoff));
        // Visible positions are weeks since the epoch, the same numbering as getWeekOf.
        return week >= list.getFirstVisiblePosition() && week <= list.getLastVisiblePosition();
    }

    public Time getSelectedDay() {
        return mSelectedDay;
    }

    /** Reloads the events of the weeks shown (they changed). */
    public void reloadEvents() {
        loadEvents(getListView().getFirstVisiblePosition());
    }

    private void showMonthOf(Time day) {
        if (getView() == null) {
            return;
        }
        // Starting at the week of the 1st, six rows always cover the month: a 31-day month
        // starting on the last weekday spans 1 + 28 + 2 days, six weeks.
        Time first = new Time(day);
        first.monthDay = 1;
        first.normalize(true);
        int week = mAdapter.getWeekOf(Time.getJulianDay(first.toMillis(true), first.gmtoff));
        mAdapter.setFocusMonth(day.month);
        getListView().setSelection(week);
        loadEvents(week);
    }

    private void loadEvents(int firstWeek) {
        final Context context = getActivity().getApplicationContext();
        final int requestId = mLoadSequence.incrementAndGet();
        // The window runs from 7 days before the Monday of the first listed week for 56 days, one
        // week more on each side of the six shown. For week 2800 it starts at that week's Monday
        // minus 7.
        final int startDay = BitmapUtils.getJulianMondayFromWeeksSinceEpoch(firstWeek) - 7;
        final int numDays = (WEEKS_SHOWN + 2) * 7;
        mLoader.execute(new Runnable() {
            @Override
            public void run() {
                final ArrayList<CalendarEvent> events = new ArrayList<CalendarEvent>();
                // The loader also receives this request's number and the shared counter.
                CalendarEvent.loadEvents(context, events, startDay, numDays, requestId, mLoadSequence);
                StickerFactory.cacheStickersForEvents(context, events);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any load started later raised the counter, so an older result is dropped
                        // here.
                        if (requestId == mLoadSequence.get() && mAdapter != null) {
                            mAdapter.setEvents(events);
                        }
                    }
                });
            }
        });
    }

    private MonthView rowAt(MotionEvent e) {
        ListView list = getListView();
        int position = list.pointToPosition((int) e.getX(), (int) e.getY());
        if (position == ListView.INVALID_POSITION) {
            return null;
        }
        // getChildAt counts only attached children, so the adapter position is shifted by the
        // first visible one.
        View child = list.getChildAt(position - list.getFirstVisiblePosition());
        return child instanceof MonthView ? (MonthView) child : null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE) {
            return;
        }
        // The month of the middle row's first day becomes the focus month.
        View middle = view.getChildAt(view.getChildCount() / 2);
        if (middle instanceof MonthView) {
            Time t = new Time(mSelectedDay.timezone);
            // Adding three gives the row's middle day, so a week split over two months picks the
            // month holding at least four of its seven days.
            t.setJulianDay(((MonthView) middle).getFirstJulianDay() + 3);
            if (t.month != mAdapter.getFocusMonth()) {
                mAdapter.setFocusMonth(t.month);
            }
        }
        // Every stop of a scroll reloads the events for the weeks now in view.
        loadEvents(view.getFirstVisiblePosition());
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
