/*
 * Draws one or seven days side by side: a day header, a row area of header events, a row area of
 * all-day events and a vertically scrolling 24-hour grid. It also turns touches and pen hovers
 * into selections, page switches and popups. computeEventRelations turns the three event lists
 * into EventBox entries in mBoxes: timed events split per day and packed into columns, row events
 * packed into rows. layoutBox maps a box to pixels from the current scroll and area heights, and
 * both drawing and hit-testing go through it. remeasure derives the area heights, mFirstCell and
 * the scroll range from the view height, and must run, flagged by mRemeasure, before those values
 * are read. A sideways drag prepares the switcher's other DayView with the neighbouring days,
 * draws it beside this page, and switchViews animates the swap; the static expand flags are
 * shared, so folding an area in one instance folds it in the other.
 */
package com.android.calendar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract.Calendars;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EdgeEffect;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.OverScroller;
import android.widget.PopupWindow;
import android.widget.ViewSwitcher;

import com.teltario.airview.AirViewUtils;
import com.teltario.airview.HoverEventsAdapter;
import com.teltario.calendar.R;
import com.teltario.pen.widget.GuildLinePopup;
import com.teltario.sticker.StickerFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The day (one column) and week (seven columns) view. From the top: the days, a row of the
 * events that carry a sticker (birthdays, anniversaries: the header events), a row of the all-day
 * events, and the grid of the 24 hours, which scrolls up and down, with the timed events in
 * their day's column. A tap opens an event, a long press opens a menu, a swipe brings the
 * previous or next days. DayFragment holds two of these in a ViewSwitcher and loads their events;
 * the listeners and runnables of this package that take a DayView do the rest.
 */
public class DayView extends View {
    static String TAG = "DayView";
    /** The newest page switch: only its animation end sends the new days (ViewSwitchAnimationListener). */
    static int sCounter = 0;
    /** Whether the all-day and header rows show all their rows, and which arrow they show. */
    static boolean sShowAllAllDayEvents = false;
    static boolean sUseAllDayExpandIcon = true;
    static boolean sShowAllHeaderEvents = false;
    static boolean sUseHeaderExpandIcon = true;

    private static final int TOUCH_MODE_INITIAL = 0;
    private static final int TOUCH_MODE_DOWN = 1;
    /**
     * The two scroll modes are tested as bits (mTouchMode & mode), so INITIAL (0) and DOWN (1)
     * never match either test; handleScroll moves DOWN to exactly one of them on the first
     * decisive move.
     */
    private static final int TOUCH_MODE_VSCROLL = 0x20;
    private static final int TOUCH_MODE_HSCROLL = 0x40;

    /**
     * HIDDEN draws no selection; SELECTED fills the chosen hour cell or all-day cell with the
     * faded theme colour; LONGPRESS does the same and also outlines the selected event in the
     * theme colour.
     */
    private static final int SELECTION_HIDDEN = 0;
    private static final int SELECTION_SELECTED = 1;
    private static final int SELECTION_LONGPRESS = 2;

    // The long-press menu; MenuItemListener handles these ids.
    private static final int MENU_AGENDA = 2;
    private static final int MENU_DAY = 3;
    private static final int MENU_EVENT_VIEW = 5;
    private static final int MENU_EVENT_CREATE = 6;
    private static final int MENU_EVENT_EDIT = 7;
    private static final int MENU_EVENT_DELETE = 8;

    /**
     * areaAt maps a y to one of these, or to -1 above the bottom of the day header; boxes carry
     * them so drawing and hit tests only look at their own area.
     */
    static final int AREA_TIMED = 0;
    static final int AREA_ALL_DAY = 1;
    static final int AREA_HEADER = 2;

    /**
     * An area with more rows than this is folded to this many rows, and the hours column shows an
     * arrow there that a tap uses to unfold or fold it.
     */
    private static final int MAX_UNEXPANDED_ALLDAY_ROWS = 2;
    private static final int MAX_UNEXPANDED_HEADER_ROWS = 1;
    /**
     * A timed box always spans at least this many minutes, so a zero-length event at 10:00 gets
     * minutes 600 to 615 and stays tappable.
     */
    private static final int MIN_EVENT_MINUTES = 15;
    /**
     * Milliseconds the pressed look stays on after the tap timeout before the click is dispatched.
     */
    private static final int CLICK_DISPLAY_DURATION = 50;
    private static final int ROWS_ANIMATION_DURATION = 400;
    private static final int GOTO_SCROLL_DURATION = 200;
    /**
     * Floor on the speed used to time a page switch, so a slow release still finishes briskly: a
     * remaining 880 px gives 2000 * 880 / 2200 = 800 ms, then capped at 400 ms.
     */
    private static final float MINIMUM_SNAP_VELOCITY = 2200;

    /**
     * Decoded once by the first DayView constructed and then shared by every instance.
     */
    private static Bitmap sCakeSticker;
    private static Bitmap sAnniversarySticker;

    /** Where an event is drawn: a timed event once a day it covers, a row event once. */
    static class EventBox {
        final CalendarEvent event;
        /** Its index in the list whose layouts it uses (mEvents, mAllDayEvents, mHeaderEvents). */
        final int index;
        final int area;
        /**
         * Julian days; a timed box covers one day, so both hold the same day, while a row box
         * holds the first and last visible day of its event.
         */
        final int firstDay;
        final int lastDay;
        /**
         * Minutes from midnight of firstDay, from 0 to 1440; only timed boxes use them.
         */
        int startMinute;
        int endMinute;
        /** The column in its overlap group (timed), or the row (all-day and header). */
        int column;
        /**
         * Number of columns in the box's overlap group; assignRows never changes it, so row boxes
         * keep 1.
         */
        int columns = 1;
        /** In view pixels, as last laid out. */
        final RectF rect = new RectF();

        EventBox(CalendarEvent event, int index, int area, int firstDay, int lastDay) {
            this.event = event;
            this.index = index;
            this.area = area;
            this.firstDay = firstDay;
            this.lastDay = lastDay;
        }
    }

    /**
     * Earlier start first; at equal starts the longer event comes first, so assignColumns gives it
     * the left column. For 9:00-11:00 and 9:00-9:30, the two-hour event is placed first.
     */
    private static final Comparator<EventBox> BY_START = new Comparator<EventBox>() {
        @Override
        public int compare(EventBox a, EventBox b) {
            if (a.startMinute != b.startMinute) {
                return a.startMinute - b.startMinute;
            }
            return b.endMinute - a.endMinute;
        }
    };

    final Context mContext;
    final EventActionDispatcher mController;
    final ViewSwitcher mViewSwitcher;
    private final DayFragment mFragment;
    final int mNumDays;
    /**
     * Bound to the main looper, so every runnable posted here runs on the UI thread alongside
     * drawing and touch handling.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * cleanup and showHoverPopup remove its pending what-1 messages before they change the popup
     * state.
     */
    final PopupHandler mPopupHandler = new PopupHandler(this);
    /** A popup of the view that DismissPopupRunnable closes; this view shows none of its own. */
    PopupWindow mPopup;
    /** The pen's guide line to the hover list. */
    GuildLinePopup mHoverPopup;
    /**
     * Whether the guide line is up; onHoverEvent brings it back when it is down while the same
     * events stay under the pen.
     */
    boolean mHoverPopupShowing;
    ListPopupWindow mHoverList;
    /**
     * The events the hover list shows, or null when no list is open; onHoverEvent compares the
     * events under the pen against it with equals, so the list is rebuilt only when that set
     * changes.
     */
    private ArrayList<CalendarEvent> mHoverEvents;
    /**
     * Millis of the day, and of the hour when the pen was over the grid, computed by
     * showHoverPopup.
     */
    private long mAirViewSelectedTime;

    /**
     * Runs the vertical fling between 0 and mMaxViewStartY, with mOverflingDistance of slack at
     * both ends.
     */
    final OverScroller mScroller;
    final EdgeEffect mEdgeEffectTop;
    final EdgeEffect mEdgeEffectBottom;
    /**
     * Absolute vertical fling speed, in the units the gesture detector reports.
     */
    float mLastVelocity;
    private final GestureDetector mGestureDetector;
    private final FlingRunnable mFlingRunnable = new FlingRunnable(this);
    /**
     * Posted by handleDown after the tap timeout when the finger lands on an event;
     * eventClickCleanup removes it if the finger drags instead.
     */
    private final ClearPendingRunnable mSetClick = new ClearPendingRunnable(this);
    /**
     * Posted by doSingleTapUp once the pressed look has been on long enough.
     */
    private final DispatchClickRunnable mClearClick = new DispatchClickRunnable(this);
    private final ShowFlagRunnable mShowClickFlag = new ShowFlagRunnable(this);
    private final HideFlagRunnable mHideClickFlag = new HideFlagRunnable(this);
    /**
     * Run once in the constructor, before the first read of the current time.
     */
    private final TimezoneRefresher mTimezoneRefresher = new TimezoneRefresher(this);

    /**
     * Set by the first drag move and by a vertical fling; doSingleTapUp and doLongPress do nothing
     * while it is set.
     */
    boolean mScrolling;
    boolean mPaused;
    boolean mCallEdgeEffectOnAbsorb;
    boolean mHorizontalScrollOnly;
    /**
     * True only while cancelRowAnimation cancels an animator, so a row animation listener called
     * during that cancel can tell it apart from a normal end.
     */
    boolean mCancellingAnimations;
    /**
     * Set whenever sizes, row counts or animated heights change; the next drawPage or scrollToHour
     * calls remeasure before any measured value is used.
     */
    boolean mRemeasure = true;
    /**
     * Asks onDraw to look the selected event up again in the current mEvents.
     */
    boolean mComputeSelectedEvents;
    boolean mHighlightClickedEvent;
    private boolean mOnFlingCalled;
    private boolean mStartingScroll;
    private int mTouchMode = TOUCH_MODE_INITIAL;
    private int mSelectionMode = SELECTION_HIDDEN;
    /**
     * Running totals of the scroll deltas since the drag began; handleScroll resets them on its
     * first call after a down, flagged by mStartingScroll.
     */
    private float mInitialScrollX;
    private float mInitialScrollY;
    /**
     * Sign of the last horizontal offset, 0 when the drag starts; a change of sign makes
     * handleScroll prepare the other side's days.
     */
    private int mPreviousDirection;
    /**
     * When the finger landed on an event, so doSingleTapUp can subtract the time already spent
     * from the pressed delay.
     */
    private long mDownTouchTime;

    /**
     * Horizontal drag offset in pixels; onDraw shifts the page by its negative, and a positive
     * value brings in the following days from the right.
     */
    int mViewStartX;
    /**
     * How far the hour grid is scrolled, from 0 to mMaxViewStartY, in pixels.
     */
    int mViewStartY;
    int mMaxViewStartY;
    int mScrollStartY;
    /**
     * Non-zero only while a row animation runs; rowsHeight then uses it in place of the settled
     * height.
     */
    int mAnimateAllDayHeight;
    int mAnimateHeaderHeight;
    int mClickedYLocation;
    int mViewWidth;
    int mViewHeight;
    /**
     * Julian day of the leftmost column; recalc sets it and relays the events only when it
     * changes.
     */
    int mFirstJulianDay;
    int mLoadedFirstJulianDay = -1;
    /**
     * Julian day of the selection, which can lie in any shown column; mSelectionHour runs from 0
     * to 23.
     */
    int mSelectionDay;
    int mSelectionHour;
    boolean mSelectionAllday;
    /**
     * Time weekday numbering, Sunday being 0, as BitmapUtils.getFirstDayOfWeek returns it.
     */
    private final int mFirstDayOfWeek;

    /**
     * Holds the chosen day until recalc moves it to the first day shown; it also gives new Time
     * objects their zone.
     */
    final Time mBaseDate;
    /** Now, for today's mark; TimezoneRefresher keeps its zone. */
    final Time mCurrentTime;

    CalendarEvent mSelectedEvent;
    CalendarEvent mClickedEvent;
    CalendarEvent mSavedClickedEvent;
    /** Cover pictures by event id; BitmapLoadTask fills it under its lock. */
    final Map<Long, Bitmap> mEventBitmaps = new HashMap<Long, Bitmap>();
    /**
     * Only coverFor adds to it, so a cover is requested at most once for each event id over the
     * life of this view.
     */
    private final Set<Long> mRequestedBitmaps = new HashSet<Long>();
    /**
     * Replaced from outside the view; an EventBox index points into the list of its area, so the
     * lists and computeEventRelations must stay in step.
     */
    ArrayList<CalendarEvent> mEvents = new ArrayList<CalendarEvent>();
    ArrayList<CalendarEvent> mAllDayEvents = new ArrayList<CalendarEvent>();
    ArrayList<CalendarEvent> mHeaderEvents = new ArrayList<CalendarEvent>();
    /**
     * Parallel to the three event lists; getLayout fills entries lazily, and drawBox skips a box
     * whose index lies past the end of its array.
     */
    StaticLayout[] mLayouts = new StaticLayout[0];
    StaticLayout[] mAllDayLayouts = new StaticLayout[0];
    StaticLayout[] mHeaderLayouts = new StaticLayout[0];
    final ArrayList<EventBox> mBoxes = new ArrayList<EventBox>();
    ObjectAnimator mEventsCrossFadeAnimation;
    private ObjectAnimator mAllDayAnimator;
    private ObjectAnimator mHeaderAnimator;
    private int mEventsAlpha = 255;

    // Sizes.
    private final int mDayHeaderHeight;
    final int mHoursWidth;
    final int mCellHeight;
    private final int mRowHeight;
    private final int mMinEventHeight;
    private final int mEventMargin;
    private final int mEventPadding;
    private final int mStickerSize;
    private final int mOverflingDistance;
    private final int mTouchSlop;
    private int mHeaderAreaHeight;
    int mAllDayHeight;
    /**
     * Room shared by the header and all-day areas: the view height less the day header and two
     * hour cells, but never less than two rows.
     */
    private int mMaxRowsHeight;
    /**
     * Y of the top of the hour grid: day header plus header area plus all-day area.
     */
    int mFirstCell;
    /**
     * Whole hours the grid shows at once, at least 1.
     */
    private int mNumHours = 1;
    /**
     * First hour whose top line is visible in the grid; -1 means not yet placed, and the next
     * remeasure picks the start position.
     */
    private int mFirstHour = -1;
    /**
     * Rows needed to hold the visible all-day and header events, as assignRows counted them.
     */
    int mMaxAllDayRows;
    int mMaxHeaderRows;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mEventTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Path mArrow = new Path();
    private final RectF mRect = new RectF();
    private final float mHourTextSize;
    private final float mDayNameTextSize;
    private final float mDayNumberTextSize;
    private final int mBgColor;
    private final int mHeaderBgColor;
    private final int mGridColor;
    private final int mHourTextColor;
    private final int mDayNameColor;
    private final int mDayNumberColor;
    private final int mEventTextColor;
    private final int mPressedColor;
    private final int mThemeColor;
    private final int mSelectionColor;
    private final String[] mHourLabels = new String[24];
    /**
     * One entry per shown day, rebuilt by recalc each time the days change.
     */
    private final String[] mDayNames;
    private final String[] mDayNumbers;

    public DayView(Context context, EventActionDispatcher controller, ViewSwitcher viewSwitcher,
            DayFragment fragment, int numDays) {
        super(context);
        mContext = context;
        mController = controller;
        mViewSwitcher = viewSwitcher;
        mFragment = fragment;
        mNumDays = numDays;
        mDayNames = new String[numDays];
        mDayNumbers = new String[numDays];

        Resources res = context.getResources();
        mDayHeaderHeight = res.getDimensionPixelSize(R.dimen.day_header_height);
        mHoursWidth = res.getDimensionPixelSize(R.dimen.day_hours_width);
        mCellHeight = res.getDimensionPixelSize(R.dimen.day_hour_height);
        mRowHeight = res.getDimensionPixelSize(R.dimen.day_row_height);
        mMinEventHeight = res.getDimensionPixelSize(R.dimen.day_event_min_height);
        mEventMargin = res.getDimensionPixelSize(R.dimen.day_event_margin);
        mEventPadding = res.getDimensionPixelSize(R.dimen.day_event_padding);
        mStickerSize = res.getDimensionPixelSize(R.dimen.day_sticker_size);
        mOverflingDistance = res.getDimensionPixelSize(R.dimen.day_overfling_distance);
        mHourTextSize = res.getDimension(R.dimen.day_hour_text_size);
        mDayNameTextSize = res.getDimension(R.dimen.day_name_text_size);
        mDayNumberTextSize = res.getDimension(R.dimen.day_number_text_size);
        mEventTextPaint.setTextSize(res.getDimension(R.dimen.day_event_text_size));
        mBgColor = res.getColor(R.color.day_view_background);
        mHeaderBgColor = res.getColor(R.color.day_view_header_background);
        mGridColor = res.getColor(R.color.day_view_grid_lines);
        mHourTextColor = res.getColor(R.color.day_view_hour_text);
        mDayNameColor = res.getColor(R.color.day_view_day_name);
        mDayNumberColor = res.getColor(R.color.day_view_day_number);
        mEventTextColor = res.getColor(R.color.calendar_event_text_color);
        mPressedColor = res.getColor(R.color.day_clicked_background_color);
        mThemeColor = BitmapUtils.getThemeColor(context);
        mSelectionColor = BitmapUtils.getSelectedDayColor(context);
        // The shared stickers are decoded only by the first view created in the process.
        if (sCakeSticker == null) {
            sCakeSticker = BitmapFactory.decodeResource(res, R.drawable.asus_sticker_cake_n);
            sAnniversarySticker = BitmapFactory.decodeResource(res, R.drawable.asus_sticker_anniversary_n);
        }

        // "HH:mm" gives labels such as 13:00, "h a" such as 1 PM; each label is built from a fixed
        // date with only the hour set.
        SimpleDateFormat hourFormat = new SimpleDateFormat(
                DateFormat.is24HourFormat(context) ? "HH:mm" : "h a", Locale.getDefault());
        Calendar hour = Calendar.getInstance();
        for (int i = 0; i < 24; i++) {
            hour.set(2000, Calendar.JANUARY, 1, i, 0);
            mHourLabels[i] = hourFormat.format(hour.getTime());
        }

        mScroller = new OverScroller(context);
        mEdgeEffectTop = new EdgeEffect(context);
        mEdgeEffectBottom = new EdgeEffect(context);
        mGestureDetector = new GestureDetector(context, new GestureListener(this));
        // A sideways drag must exceed twice this paging slop before the page starts to move.
        mTouchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        mFirstDayOfWeek = BitmapUtils.getFirstDayOfWeek(context);
        mBaseDate = new Time();
        mCurrentTime = new Time();
        // Runs before setToNow so the first current time is taken in the zone it sets.
        mTimezoneRefresher.run();
        mCurrentTime.setToNow();
        setOnHoverListener(new HoverListener(this));
        setFocusable(true);
        // The view has no height yet, so scrollToHour only marks mFirstHour as -1 and the first
        // remeasure places the grid around the current hour.
        setSelected(mCurrentTime, false);
    }

    // ---------------------------------------------------------------- days and events

    /** Shows the day of the time (the week view its week); with the time, its hour comes in view. */
    void setSelected(Time time, boolean ignoreTime) {
        // Normalizing first makes the Julian day below valid even for an out-of-range field such
        // as monthDay 32.
        mBaseDate.set(time);
        long millis = mBaseDate.normalize(true);
        mSelectionDay = Time.getJulianDay(millis, mBaseDate.gmtoff);
        mSelectedEvent = null;
        mSelectionAllday = false;
        // recalc may move mBaseDate back to the week start, but mSelectionDay keeps the chosen
        // day.
        recalc();
        if (!ignoreTime) {
            mSelectionHour = mBaseDate.hour;
            scrollToHour(mSelectionHour);
        }
        invalidate();
    }

    /** Sets the first day shown from mBaseDate (a week starts on the first day of the week). */
    void recalc() {
        mBaseDate.normalize(true);
        if (mNumDays == 7) {
            // With weekDay 3 (Wednesday) and a Monday start (1), diff is 2 and the week begins two
            // days back; with a Saturday start (6), diff is -3 + 7 = 4.
            int diff = mBaseDate.weekDay - mFirstDayOfWeek;
            if (diff < 0) {
                diff += 7;
            }
            mBaseDate.monthDay -= diff;
        }
        long start = mBaseDate.normalize(true);
        int firstJulianDay = Time.getJulianDay(start, mBaseDate.gmtoff);
        Time day = new Time(mBaseDate);
        for (int i = 0; i < mNumDays; i++) {
            day.set(mBaseDate);
            day.monthDay += i;
            day.normalize(true);
            // DateUtils numbers weekdays from Calendar.SUNDAY, which is 1, while Time numbers them
            // from 0, hence the + 1.
            mDayNames[i] = DateUtils.getDayOfWeekString(day.weekDay + 1, DateUtils.LENGTH_MEDIUM);
            mDayNumbers[i] = String.valueOf(day.monthDay);
        }
        // Events are relaid only when the first day moves; a new event list needs its own call to
        // computeEventRelations.
        if (firstJulianDay != mFirstJulianDay) {
            mFirstJulianDay = firstJulianDay;
            computeEventRelations();
        }
    }

    /** Asks the fragment for the events of the days shown; EventsLoadedRunnable brings them. */
    void performPendingUpdate() {
        if (mFragment != null) {
            mFragment.loadEvents(this);
        }
    }

    /**
     * Lays the events out: the timed ones of each day side by side where they overlap, the
     * all-day and header ones in rows.
     */
    void computeEventRelations() {
        // The boxes are rebuilt from scratch each time; timed boxes go in first, then all-day
        // rows, then header rows.
        mBoxes.clear();
        int lastDay = mFirstJulianDay + mNumDays - 1;
        for (int day = mFirstJulianDay; day <= lastDay; day++) {
            ArrayList<EventBox> dayBoxes = new ArrayList<EventBox>();
            for (int i = 0; i < mEvents.size(); i++) {
                CalendarEvent e = mEvents.get(i);
                // Events drawn as all-day belong to the row areas, and events outside this day get
                // no box for it.
                if (e.drawAsAllDay() || e.startDay > day || e.endDay < day) {
                    continue;
                }
                EventBox box = new EventBox(e, i, AREA_TIMED, day, day);
                // On days the event continues through, it starts at 0 and ends at 1440: 22:00 on D
                // to 02:00 on D+1 gives D 1320-1440 and D+1 0-120.
                box.startMinute = e.startDay == day ? e.startTime : 0;
                box.endMinute = Math.max(e.endDay == day ? e.endTime : 24 * 60,
                        box.startMinute + MIN_EVENT_MINUTES);
                dayBoxes.add(box);
            }
            // assignColumns needs the boxes in BY_START order to find each one's first free
            // column.
            Collections.sort(dayBoxes, BY_START);
            assignColumns(dayBoxes);
            mBoxes.addAll(dayBoxes);
        }
        // Row areas are packed per whole day over the visible range, and their row counts decide
        // the area heights and the fold arrows.
        mMaxAllDayRows = assignRows(mAllDayEvents, AREA_ALL_DAY, lastDay);
        mMaxHeaderRows = assignRows(mHeaderEvents, AREA_HEADER, lastDay);
        mRemeasure = true;
    }

    /** A group of overlapping events shares the day's width: each takes the first free column. */
    private static void assignColumns(ArrayList<EventBox> boxes) {
        ArrayList<EventBox> group = new ArrayList<EventBox>();
        ArrayList<Integer> columnEnds = new ArrayList<Integer>();
        int groupEnd = 0;
        for (EventBox box : boxes) {
            // A box starting at or after the latest end so far begins a new group, and the
            // finished group gets its column count; at the first box the group is empty and
            // nothing changes.
            if (box.startMinute >= groupEnd) {
                setColumns(group, columnEnds.size());
                group.clear();
                columnEnds.clear();
            }
            int column = 0;
            // The first column whose last event has ended by this box's start is reused. Example:
            // A 540-660 takes column 0, B 570-600 column 1, C 630-690 column 1 again (600 <= 630),
            // D 720-780 starts a new group; A, B and C get 2 columns and D gets 1.
            while (column < columnEnds.size() && columnEnds.get(column) > box.startMinute) {
                column++;
            }
            if (column == columnEnds.size()) {
                columnEnds.add(box.endMinute);
            } else {
                columnEnds.set(column, box.endMinute);
            }
            box.column = column;
            group.add(box);
            groupEnd = Math.max(groupEnd, box.endMinute);
        }
        setColumns(group, columnEnds.size());
    }

    private static void setColumns(ArrayList<EventBox> group, int columns) {
        for (EventBox box : group) {
            box.columns = columns;
        }
    }

    /** Puts each event in the first row that is free on all its days; returns the rows used. */
    private int assignRows(ArrayList<CalendarEvent> events, int area, int lastDay) {
        ArrayList<Integer> rowEnds = new ArrayList<Integer>();
        for (int i = 0; i < events.size(); i++) {
            CalendarEvent e = events.get(i);
            // The event is clipped to the visible days, so a week-long event seen from midweek
            // starts in the first column.
            int first = Math.max(e.startDay, mFirstJulianDay);
            int last = Math.min(e.endDay, lastDay);
            // An event with a sticker is drawn in the header row only.
            if (first > last || (area == AREA_ALL_DAY && e.drawInHeader())) {
                continue;
            }
            EventBox box = new EventBox(e, i, area, first, last);
            int row = 0;
            // A row is free only if its last event ended before this event's first day; an event
            // ending on the same day keeps the row busy. Example: rows ending on days 5 and 3,
            // event from day 4, goes to the second row.
            while (row < rowEnds.size() && rowEnds.get(row) >= first) {
                row++;
            }
            if (row == rowEnds.size()) {
                rowEnds.add(last);
            } else {
                rowEnds.set(row, last);
            }
            box.column = row;
            mBoxes.add(box);
        }
        // The number of rows, which remeasure turns into the area's height.
        return rowEnds.size();
    }

    /** The hover popup lists the events of the old list: it closes. */
    void cancelStalePopup() {
        // Either a list of events or a shown guide line counts as an open popup.
        if (mHoverEvents != null || mHoverPopupShowing) {
            setPopupVisible(false);
        }
    }

    /** The events fade in with this (0-255); ObjectAnimator finds it by its name. */
    public void setEventsAlpha(int alpha) {
        // The alpha is applied to box fills and titles in drawBox.
        mEventsAlpha = alpha;
        invalidate();
    }

    public int getEventsAlpha() {
        return mEventsAlpha;
    }

    /**
     * Called by the all-day ObjectAnimator through its property name; each frame remeasures, so
     * the grid below moves with the area.
     */
    public void setAnimateAllDayHeight(int height) {
        mAnimateAllDayHeight = height;
        mRemeasure = true;
        invalidate();
    }

    public void setAnimateHeaderHeight(int height) {
        mAnimateHeaderHeight = height;
        mRemeasure = true;
        invalidate();
    }

    /**
     * Called by the scroll animator of scrollToHour through the property name ViewStartY.
     */
    public void setViewStartY(int viewStartY) {
        mViewStartY = viewStartY;
        computeFirstHour();
        invalidate();
    }

    // ---------------------------------------------------------------- selection

    Time getSelectedTime() {
        // Copying mBaseDate keeps its zone; setJulianDay sets the date at midnight, then the
        // selected hour is put back.
        Time time = new Time(mBaseDate);
        time.setJulianDay(mSelectionDay);
        time.hour = mSelectionHour;
        time.normalize(true);
        return time;
    }

    long getSelectedTimeInMillis() {
        return getSelectedTime().toMillis(true);
    }

    /** The day and hour under the pen when the hover list opened. */
    long getAirViewSelectedTime() {
        return mAirViewSelectedTime;
    }

    void computeFirstHour() {
        // Ceiling division gives the first hour whose top line is at or below the grid's top: with
        // 100 px cells, a scroll of 250 gives hour 3 and a scroll of 300 also gives 3.
        mFirstHour = (mViewStartY + mCellHeight - 1) / mCellHeight;
    }

    /** Keeps the selected hour on the screen after a scroll. */
    void resetSelectedHour() {
        int hour = mSelectionHour;
        // The hour is kept from the first visible hour + 1 to the last visible hours - 3; with
        // mFirstHour 3 and 10 hours shown that is 4 to 10.
        if (hour < mFirstHour + 1) {
            hour = mFirstHour + 1;
        } else if (hour > mFirstHour + mNumHours - 3) {
            hour = mFirstHour + mNumHours - 3;
        }
        hour = Math.max(0, Math.min(23, hour));
        // When the hour moves, the selected event no longer matches it and is dropped.
        if (hour != mSelectionHour) {
            mSelectionHour = hour;
            mSelectedEvent = null;
            mComputeSelectedEvents = true;
        }
    }

    /** Brings the hour into view: at the first measure, or with an animation when shown. */
    private void scrollToHour(int hour) {
        // Without a height there is nothing to measure; -1 lets the first remeasure place the
        // grid.
        if (mViewHeight == 0) {
            mFirstHour = -1;
            return;
        }
        if (mRemeasure) {
            remeasure();
        }
        // An hour already fully visible causes no scroll.
        if (hour >= mFirstHour && hour < mFirstHour + mNumHours - 1) {
            return;
        }
        // The hour lands about a fifth of the way down the grid: with 10 hours shown and 100 px
        // cells, hour 14 gives (14 - 2) * 100 = 1200, clamped to the scroll range.
        int target = Math.max(0, Math.min(mMaxViewStartY, (hour - mNumHours / 5) * mCellHeight));
        ObjectAnimator scroll = ObjectAnimator.ofInt(this, "ViewStartY", mViewStartY, target);
        scroll.setDuration(GOTO_SCROLL_DURATION);
        scroll.addListener(new ScrollAnimationListener(this));
        scroll.start();
    }

    /** Selects the day and hour (or the all-day row) and the event at the point. */
    private boolean setSelectionFromPosition(float x, float y) {
        // The hours column and the day header select nothing; a grid with no width would also
        // divide by zero in dayAt.
        if (x < mHoursWidth || y < mDayHeaderHeight || mViewWidth <= mHoursWidth) {
            return false;
        }
        mSelectionDay = dayAt(x);
        // Any point in the header or the all-day area counts as an all-day selection, and the hour
        // is then left as it was.
        mSelectionAllday = y < mFirstCell;
        if (!mSelectionAllday) {
            // The scroll offset turns a screen y into a grid y; the last cell is capped at 23 for
            // points under the end of the day.
            mSelectionHour = Math.min(23, (int) ((y - mFirstCell + mViewStartY) / mCellHeight));
        }
        EventBox box = boxAt(x, y);
        mSelectedEvent = box == null ? null : box.event;
        return true;
    }

    private int dayAt(float x) {
        // With a 1080 px view, 120 px hours column and 7 days, x = 600 gives 480 * 7 / 960 = 3.5,
        // truncated to column 3; out-of-range x is clamped to the first or last column.
        int day = (int) ((x - mHoursWidth) * mNumDays / (mViewWidth - mHoursWidth));
        return mFirstJulianDay + Math.max(0, Math.min(mNumDays - 1, day));
    }

    private int areaAt(float y) {
        if (y < mDayHeaderHeight) {
            return -1;
        } else if (y < mDayHeaderHeight + mHeaderAreaHeight) {
            return AREA_HEADER;
        } else if (y < mFirstCell) {
            return AREA_ALL_DAY;
        }
        return AREA_TIMED;
    }

    /** The event drawn at the point (the topmost), or null. */
    private EventBox boxAt(float x, float y) {
        // Each box is laid out before testing, so its rect follows the current scroll; the last
        // hit wins, which is the one drawn last, on top.
        int area = areaAt(y);
        EventBox found = null;
        for (EventBox box : mBoxes) {
            if (box.area == area) {
                layoutBox(box);
                if (box.rect.contains(x, y)) {
                    found = box;
                }
            }
        }
        return found;
    }

    /** The events at the point: those of the day that cover its minute, or all those of the row. */
    private ArrayList<CalendarEvent> eventsAt(float x, float y) {
        ArrayList<CalendarEvent> events = new ArrayList<CalendarEvent>();
        int area = areaAt(y);
        if (area < 0 || x < mHoursWidth) {
            return events;
        }
        int day = dayAt(x);
        // Minute under the point, used only in the grid: with 100 px cells, y 150 below mFirstCell
        // and a scroll of 800 give 950 * 60 / 100 = 570, 9:30.
        int minute = (int) ((y - mFirstCell + mViewStartY) * 60 / mCellHeight);
        for (EventBox box : mBoxes) {
            if (box.area == area && box.firstDay <= day && box.lastDay >= day
                    && (area != AREA_TIMED || (box.startMinute <= minute && box.endMinute > minute))
                    && !events.contains(box.event)) {
                events.add(box.event);
            }
        }
        return events;
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Makes the next handleScroll start its distance totals from zero.
                mStartingScroll = true;
                mGestureDetector.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_UP:
                mEdgeEffectTop.onRelease();
                mEdgeEffectBottom.onRelease();
                mStartingScroll = false;
                mGestureDetector.onTouchEvent(ev);
                // A fling has already handled the release, including a page switch or vertical
                // fling.
                if (mOnFlingCalled) {
                    return true;
                }
                if (mScrolling) {
                    mScrolling = false;
                    resetSelectedHour();
                    invalidate();
                }
                if ((mTouchMode & TOUCH_MODE_HSCROLL) != 0) {
                    mTouchMode = TOUCH_MODE_INITIAL;
                    // A seventh of the width is the threshold: on a 1080 px view a drag of more
                    // than 154 px switches.
                    if (Math.abs(mViewStartX) > mViewWidth / 7) {
                        // Past the threshold: the next days come in, else this view snaps back.
                        switchViews(mViewStartX > 0, mViewStartX, mViewWidth, 0);
                    }
                    // The offset is reset whether or not the page switched, so an aborted drag
                    // snaps back.
                    mViewStartX = 0;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture also ends the drag and puts the selected hour back on
                // screen.
                mGestureDetector.onTouchEvent(ev);
                mScrolling = false;
                resetSelectedHour();
                return true;
            default:
                mGestureDetector.onTouchEvent(ev);
                return true;
        }
    }

    /** A finger goes down: the event under it shows pressed after the tap timeout. */
    void handleDown(MotionEvent ev) {
        mTouchMode = TOUCH_MODE_DOWN;
        mViewStartX = 0;
        mOnFlingCalled = false;
        // A touch stops a running vertical fling.
        mHandler.removeCallbacks(mFlingRunnable);
        EventBox box = boxAt(ev.getX(), ev.getY());
        // Any earlier click still pending is cleared before the new one is recorded.
        eventClickCleanup();
        if (box != null) {
            mSavedClickedEvent = box.event;
            mDownTouchTime = System.currentTimeMillis();
            // The pressed look waits for the tap timeout, so a drag that starts on an event does
            // not flash it.
            mHandler.postDelayed(mSetClick, ViewConfiguration.getTapTimeout());
        }
        invalidate();
    }

    /** Drops a click on its way (the finger scrolls instead). */
    void eventClickCleanup() {
        mHandler.removeCallbacks(mClearClick);
        mHandler.removeCallbacks(mSetClick);
        mHandler.removeCallbacks(mShowClickFlag);
        mHandler.removeCallbacks(mHideClickFlag);
        mClickedEvent = null;
        mSavedClickedEvent = null;
        mHighlightClickedEvent = false;
    }

    /** A tap: on an event it opens it, on the arrows it folds a row, elsewhere it selects the hour. */
    void doSingleTapUp(MotionEvent ev) {
        if (mScrolling) {
            return;
        }
        float x = ev.getX();
        float y = ev.getY();
        if (x < mHoursWidth) {
            int area = areaAt(y);
            // A tap in the hours column only toggles an area that has more rows than fit folded.
            if (area == AREA_HEADER && mMaxHeaderRows > MAX_UNEXPANDED_HEADER_ROWS) {
                toggleExpandHeader();
            } else if (area == AREA_ALL_DAY && mMaxAllDayRows > MAX_UNEXPANDED_ALLDAY_ROWS) {
                toggleExpandAllDay();
            }
            return;
        }
        if (!setSelectionFromPosition(x, y)) {
            return;
        }
        if (mSelectedEvent != null) {
            mSelectionMode = SELECTION_HIDDEN;
            EventBox box = boxAt(x, y);
            // mSelectedEvent came from boxAt at this same point, so the box is found again here.
            mClickedYLocation = (int) box.rect.centerY();
            // The event shows pressed for a moment, then DispatchClickRunnable opens it.
            long delay = CLICK_DISPLAY_DURATION + ViewConfiguration.getTapTimeout()
                    - (System.currentTimeMillis() - mDownTouchTime);
            mHandler.post(mShowClickFlag);
            mHandler.postDelayed(mClearClick, Math.max(0, delay));
            mHandler.postDelayed(mHideClickFlag, Math.max(0, delay));
        } else {
            mSelectionMode = SELECTION_SELECTED;
        }
        invalidate();
    }

    /** A long press selects the hour and the event there and opens the menu. */
    void doLongPress(MotionEvent ev) {
        eventClickCleanup();
        if (mScrolling || !setSelectionFromPosition(ev.getX(), ev.getY())) {
            return;
        }
        mSelectionMode = SELECTION_LONGPRESS;
        invalidate();
        // performLongClick leads to onCreateContextMenu, which reads the selection set just above.
        performLongClick();
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        // The menu title is the selected day, with its hour unless the selection is in the all-day
        // area.
        long millis = getSelectedTimeInMillis();
        int flags = DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL;
        if (!mSelectionAllday) {
            flags |= DateUtils.FORMAT_SHOW_TIME;
            if (DateFormat.is24HourFormat(mContext)) {
                flags |= DateUtils.FORMAT_24HOUR;
            }
        }
        menu.setHeaderTitle(BitmapUtils.formatDateRange(mContext, millis, millis, flags));
        MenuItemListener listener = new MenuItemListener(this);
        if (mSelectedEvent != null) {
            menu.add(0, MENU_EVENT_VIEW, 0, R.string.event_action_view).setOnMenuItemClickListener(listener);
            // Edit and delete need contributor access or higher to the event's calendar, the same
            // level below which BitmapUtils draws a bordered chip.
            if (mSelectedEvent.ownerStatus >= Calendars.CAL_ACCESS_CONTRIBUTOR) {
                menu.add(0, MENU_EVENT_EDIT, 0, R.string.event_action_edit).setOnMenuItemClickListener(listener);
                menu.add(0, MENU_EVENT_DELETE, 0, R.string.event_action_delete).setOnMenuItemClickListener(listener);
            }
        }
        menu.add(0, MENU_EVENT_CREATE, 0, R.string.day_view_new_event).setOnMenuItemClickListener(listener);
        // Showing a single day is offered only from the multi-day view.
        if (mNumDays != 1) {
            menu.add(0, MENU_DAY, 0, R.string.day_view_show_day).setOnMenuItemClickListener(listener);
        }
        menu.add(0, MENU_AGENDA, 0, R.string.day_view_show_agenda).setOnMenuItemClickListener(listener);
        // The hover popup closes so it does not sit over the menu.
        setPopupVisible(false);
    }

    /**
     * A drag: the first moves decide its direction. Sideways, the view follows the finger with
     * the next (or previous) days beside it; up and down, the hour grid scrolls.
     */
    void handleScroll(MotionEvent e1, MotionEvent e2, float deltaX, float deltaY) {
        // A new drag cuts a running page switch short by scaling its remaining duration to zero.
        cancelSwitchAnimation();
        if (mStartingScroll) {
            mInitialScrollX = 0;
            mInitialScrollY = 0;
            mStartingScroll = false;
        }
        // Distances are totals since the drag began, so the direction test sees the whole movement
        // so far.
        mInitialScrollX += deltaX;
        mInitialScrollY += deltaY;
        int distanceX = (int) mInitialScrollX;
        int distanceY = (int) mInitialScrollY;
        if (mTouchMode == TOUCH_MODE_DOWN) {
            mScrollStartY = mViewStartY;
            mPreviousDirection = 0;
            // A mostly horizontal move needs more than twice the slop; below that the mode stays
            // DOWN and the next move is tested again, while a mostly vertical move switches to
            // VSCROLL at once.
            if (Math.abs(distanceX) > Math.abs(distanceY)) {
                if (Math.abs(distanceX) > mTouchSlop * 2) {
                    mTouchMode = TOUCH_MODE_HSCROLL;
                    mViewStartX = distanceX;
                    // A positive offset passes a negative delta, so initNextView prepares the
                    // following days.
                    initNextView(-mViewStartX);
                }
            } else {
                mTouchMode = TOUCH_MODE_VSCROLL;
            }
        } else if ((mTouchMode & TOUCH_MODE_HSCROLL) != 0) {
            mViewStartX = distanceX;
            int direction = distanceX > 0 ? 1 : -1;
            if (distanceX != 0 && direction != mPreviousDirection) {
                // The finger turned: the days on the other side come in.
                initNextView(-mViewStartX);
                mPreviousDirection = direction;
            }
        }
        if ((mTouchMode & TOUCH_MODE_VSCROLL) != 0) {
            // The grid position is relative to where the drag began, so small deltas do not add
            // rounding error.
            mViewStartY = mScrollStartY + distanceY;
            // Pulling past an end makes it glow.
            if (mViewStartY < 0) {
                // The glow's pull is the delta as a fraction of the view height; pulling one end
                // releases the other.
                mEdgeEffectTop.onPull(-deltaY / mViewHeight);
                if (!mEdgeEffectBottom.isFinished()) {
                    mEdgeEffectBottom.onRelease();
                }
            } else if (mViewStartY > mMaxViewStartY) {
                mEdgeEffectBottom.onPull(deltaY / mViewHeight);
                if (!mEdgeEffectTop.isFinished()) {
                    mEdgeEffectTop.onRelease();
                }
            }
            // Clamped after the glow test, so the glow sees how far the finger went past the end.
            mViewStartY = Math.max(0, Math.min(mViewStartY, mMaxViewStartY));
            computeFirstHour();
        }
        mScrolling = true;
        mSelectionMode = SELECTION_HIDDEN;
        invalidate();
    }

    /** A fling: sideways it switches the page, up and down FlingRunnable carries the grid on. */
    void handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        cancelSwitchAnimation();
        mSelectionMode = SELECTION_HIDDEN;
        eventClickCleanup();
        mOnFlingCalled = true;
        // A sideways fling always switches, whatever its distance; the direction comes from the
        // offset's sign and the velocity only shortens the animation.
        if ((mTouchMode & TOUCH_MODE_HSCROLL) != 0) {
            mTouchMode = TOUCH_MODE_INITIAL;
            switchViews(mViewStartX > 0, mViewStartX, mViewWidth, velocityX);
            mViewStartX = 0;
            return;
        }
        if ((mTouchMode & TOUCH_MODE_VSCROLL) == 0) {
            return;
        }
        mTouchMode = TOUCH_MODE_INITIAL;
        mViewStartX = 0;
        mScrolling = true;
        // The velocity is negated because the scroll offset grows as the content moves up; the
        // scroller keeps the grid between 0 and mMaxViewStartY, with overfling slack.
        mScroller.fling(0, mViewStartY, 0, (int) -velocityY, 0, 0, 0, mMaxViewStartY,
                mOverflingDistance, mOverflingDistance);
        // A fling glows at the end it reaches, unless it started there.
        mCallEdgeEffectOnAbsorb = (velocityY > 0 && mViewStartY != 0)
                || (velocityY < 0 && mViewStartY != mMaxViewStartY);
        mLastVelocity = Math.abs(velocityY);
        // FlingRunnable then steps the scroller on the main thread.
        mHandler.post(mFlingRunnable);
    }

    /** Makes the other view of the switcher the days before (deltaX > 0) or after this view's. */
    private void initNextView(int deltaX) {
        DayView view = (DayView) mViewSwitcher.getNextView();
        // A delta of zero or less means the following days, mNumDays after this view's first day.
        boolean forward = deltaX <= 0;
        int step = forward ? mNumDays : -mNumDays;
        view.mBaseDate.set(mBaseDate);
        view.mBaseDate.monthDay += step;
        view.mBaseDate.normalize(true);
        // The selection moves by the same step, so the same weekday column stays selected in the
        // new page.
        view.mSelectionDay = mSelectionDay + step;
        view.mSelectionHour = mSelectionHour;
        view.mSelectionAllday = false;
        view.mSelectionMode = SELECTION_HIDDEN;
        view.mSelectedEvent = null;
        // The new page takes this scroll position, so the hour grids line up side by side during
        // the drag.
        view.mViewStartY = mViewStartY;
        view.mFirstHour = mFirstHour;
        view.recalc();
        // Laid out with this view's bounds so it can be drawn beside this page before it is shown.
        view.layout(getLeft(), getTop(), getRight(), getBottom());
        view.mRemeasure = true;
        // The new days' events are requested as soon as the page is prepared.
        view.performPendingUpdate();
    }

    /** Slides the other view in; when it is in, ViewSwitchAnimationListener sends its days. */
    private void switchViews(boolean forward, float xOffset, float width, float velocity) {
        // Progress is the share already dragged: an offset of 270 on 1080 px gives 0.25, so
        // forward the new page slides in from 0.75 of its width and the old one goes from -0.25 to
        // -1.
        float progress = Math.min(1.0f, Math.abs(xOffset) / width);
        float inFrom = forward ? 1.0f - progress : progress - 1.0f;
        float outFrom = forward ? -progress : progress;
        float outTo = forward ? -1.0f : 1.0f;
        // The drag may have prepared the other side last, so the page is prepared again for the
        // direction chosen now.
        initNextView(forward ? -1 : 1);
        DayView next = (DayView) mViewSwitcher.getNextView();
        // The date range of the new page, which the animation listener passes on when the slide
        // ends.
        Time start = new Time(next.mBaseDate);
        Time end = new Time(start);
        end.monthDay += mNumDays - 1;
        end.normalize(true);

        TranslateAnimation inAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, inFrom,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        TranslateAnimation outAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, outFrom,
                Animation.RELATIVE_TO_SELF, outTo, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
        float remaining = width - Math.abs(xOffset);
        // Duration comes from the distance left and the speed, then is held between 150 and 400
        // ms.
        long duration = (long) Math.max(150, Math.min(400,
                2000 * remaining / Math.max(MINIMUM_SNAP_VELOCITY, Math.abs(velocity))));
        inAnimation.setDuration(duration);
        outAnimation.setDuration(duration);
        outAnimation.setAnimationListener(new ViewSwitchAnimationListener(this, start, end));
        mViewSwitcher.setInAnimation(inAnimation);
        mViewSwitcher.setOutAnimation(outAnimation);

        // This view's pending click, fling and popup are stopped before it leaves the screen.
        cleanup();
        mViewSwitcher.showNext();
        next.mPaused = false;
        next.requestFocus();
    }

    /** A new drag ends the page switch that is still running. */
    private void cancelSwitchAnimation() {
        Animation in = mViewSwitcher.getInAnimation();
        if (in != null) {
            in.scaleCurrentDuration(0);
        }
        Animation out = mViewSwitcher.getOutAnimation();
        if (out != null) {
            out.scaleCurrentDuration(0);
        }
    }

    /** Stops what runs for the view: a click on its way, the fling, the hover popup. */
    void cleanup() {
        eventClickCleanup();
        mHandler.removeCallbacks(mFlingRunnable);
        mPopupHandler.removeMessages(1);
        setPopupVisible(false);
        mScrolling = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        cleanup();
        super.onDetachedFromWindow();
    }

    private void toggleExpandAllDay() {
        // The shared flag flips first so rowsHeight below computes the height of the new state.
        sShowAllAllDayEvents = !sShowAllAllDayEvents;
        // An unfold that interrupts a fold starts from the height reached so far.
        int from = mAnimateAllDayHeight != 0 ? mAnimateAllDayHeight : mAllDayHeight;
        cancelRowAnimation(mAllDayAnimator);
        // The animated height passed as 0 makes rowsHeight return the settled height; the all-day
        // area may use what the header area leaves.
        int to = rowsHeight(mMaxAllDayRows, MAX_UNEXPANDED_ALLDAY_ROWS, sShowAllAllDayEvents, 0,
                mMaxRowsHeight - mHeaderAreaHeight);
        mAllDayAnimator = ObjectAnimator.ofInt(this, "AnimateAllDayHeight", from, to);
        mAllDayAnimator.setDuration(ROWS_ANIMATION_DURATION);
        mAllDayAnimator.addListener(new AllDayAnimationListener(this));
        mAllDayAnimator.start();
    }

    private void toggleExpandHeader() {
        sShowAllHeaderEvents = !sShowAllHeaderEvents;
        int from = mAnimateHeaderHeight != 0 ? mAnimateHeaderHeight : mHeaderAreaHeight;
        cancelRowAnimation(mHeaderAnimator);
        // The header area is limited to half the room for row areas.
        int to = rowsHeight(mMaxHeaderRows, MAX_UNEXPANDED_HEADER_ROWS, sShowAllHeaderEvents, 0,
                mMaxRowsHeight / 2);
        mHeaderAnimator = ObjectAnimator.ofInt(this, "AnimateHeaderHeight", from, to);
        mHeaderAnimator.setDuration(ROWS_ANIMATION_DURATION);
        mHeaderAnimator.addListener(new HeaderAnimationListener(this));
        mHeaderAnimator.start();
    }

    /** A cancelled row animation keeps its height, for the next one to start from. */
    private void cancelRowAnimation(ObjectAnimator animator) {
        if (animator != null) {
            mCancellingAnimations = true;
            animator.cancel();
            mCancellingAnimations = false;
        }
    }

    // ---------------------------------------------------------------- pen hover

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Only a stylus hovering on a device with pen support gets the event list; other hovers go
        // to View.
        if (event.getToolType(0) != MotionEvent.TOOL_TYPE_STYLUS || !AirViewUtils.getPenSupported()) {
            return super.onHoverEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_HOVER_EXIT) {
            // HoverListener has asked PopupHandler to close the popup.
            return true;
        }
        ArrayList<CalendarEvent> events = eventsAt(event.getX(), event.getY());
        if (events.isEmpty()) {
            setPopupVisible(false);
        } else if (!events.equals(mHoverEvents)) {
            showHoverPopup(events, event);
        } else {
            // HoverListener hid the guide line: it follows the pen again.
            if (!mHoverPopupShowing) {
                mHoverPopup.showPopup();
                mHoverPopupShowing = true;
            }
            mHoverPopup.hover(event);
        }
        return true;
    }

    /** Lists the events under the pen in a popup by the pen, with the guide line to it. */
    private void showHoverPopup(ArrayList<CalendarEvent> events, MotionEvent event) {
        mHoverEvents = events;
        // setJulianDay sets midnight of the day under the pen; inside the grid the hour under the
        // pen replaces it.
        Time time = new Time(mBaseDate);
        time.setJulianDay(dayAt(event.getX()));
        if (event.getY() >= mFirstCell) {
            time.hour = Math.min(23, (int) ((event.getY() - mFirstCell + mViewStartY) / mCellHeight));
        }
        mAirViewSelectedTime = time.normalize(true);
        // The list and the guide line are built once and reused for later hovers.
        if (mHoverList == null) {
            mHoverList = new ListPopupWindow(mContext);
            mHoverList.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.asus_airview_popup));
            AirViewUtils.updatePadding(mHoverList.getBackground());
            mHoverList.setWidth(mContext.getResources().getDimensionPixelSize(R.dimen.air_view_list_popup_width));
            mHoverPopup = new GuildLinePopup(mContext);
        }
        mHoverList.setAnchorView(this);
        // The list starts at the pen's x but never past the right edge: with a 1080 px view and a
        // 400 px list, at most 680.
        mHoverList.setHorizontalOffset((int) Math.min(event.getX(), Math.max(0, mViewWidth - mHoverList.getWidth())));
        // The list opens below its anchor, so subtracting the view height lifts it to the pen's y.
        mHoverList.setVerticalOffset((int) event.getY() - mViewHeight);
        mHoverList.setAdapter(new HoverEventsAdapter(mContext, events));
        mHoverPopup.setAnchorView(this);
        // A queued close must not dismiss the popup about to show.
        mPopupHandler.removeMessages(1);
        setPopupVisible(true);
        mHoverPopup.hover(event);
        ListView list = mHoverList.getListView();
        if (list != null) {
            list.setOnItemClickListener(new ItemClickListener(this, events));
            list.setOnTouchListener(new PopupTouchListener(this));
        }
    }

    /** Shows or hides the hover list and its guide line. */
    void setPopupVisible(boolean visible) {
        if (!visible) {
            if (mHoverList != null) {
                mHoverList.dismiss();
            }
            if (mHoverPopup != null) {
                mHoverPopup.dismissPopup();
            }
            mHoverPopupShowing = false;
            mHoverEvents = null;
            return;
        }
        // Without a list, events or a window to attach to, nothing can be shown.
        if (mHoverList == null || mHoverEvents == null || getWindowToken() == null) {
            return;
        }
        mHoverPopup.preparePopup();
        mHoverPopup.setLineVisible(true);
        mHoverPopup.showPopup();
        mHoverPopupShowing = true;
        mHoverList.show();
    }

    // ---------------------------------------------------------------- drawing

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        mViewWidth = width;
        mViewHeight = height;
        // Both glows span the grid's width, to the right of the hours column.
        mEdgeEffectTop.setSize(width - mHoursWidth, height);
        mEdgeEffectBottom.setSize(width - mHoursWidth, height);
        mRemeasure = true;
    }

    /** The heights of the rows and the grid, and how far the grid scrolls. */
    private void remeasure() {
        if (mViewHeight == 0) {
            return;
        }
        // With an 1600 px view, a 100 px day header and 100 px cells, the row areas get 1600 - 100
        // - 200 = 1300 px, never less than two rows.
        mMaxRowsHeight = Math.max(mRowHeight * 2, mViewHeight - mDayHeaderHeight - 2 * mCellHeight);
        // The header area is measured first and takes up to half; the all-day area gets what
        // remains.
        mHeaderAreaHeight = rowsHeight(mMaxHeaderRows, MAX_UNEXPANDED_HEADER_ROWS, sShowAllHeaderEvents,
                mAnimateHeaderHeight, mMaxRowsHeight / 2);
        mAllDayHeight = rowsHeight(mMaxAllDayRows, MAX_UNEXPANDED_ALLDAY_ROWS, sShowAllAllDayEvents,
                mAnimateAllDayHeight, mMaxRowsHeight - mHeaderAreaHeight);
        mFirstCell = mDayHeaderHeight + mHeaderAreaHeight + mAllDayHeight;
        int gridHeight = mViewHeight - mFirstCell;
        // Only whole hours count; a 1050 px grid with 100 px cells shows 10.
        mNumHours = Math.max(1, gridHeight / mCellHeight);
        // With 100 px cells and a 1100 px grid, the grid can scroll 2400 - 1100 = 1300 px; a grid
        // that holds the whole day cannot scroll.
        mMaxViewStartY = Math.max(0, 24 * mCellHeight - gridHeight);
        // When the whole day fits, a drag can only change the days.
        mHorizontalScrollOnly = mMaxViewStartY == 0;
        if (mFirstHour == -1) {
            // A day chosen without an hour opens on the working day (8 AM).
            int hour = mSelectionHour == 0 ? 8 : mSelectionHour;
            // The chosen hour is placed about a fifth down the grid, as in scrollToHour.
            mViewStartY = (hour - mNumHours / 5) * mCellHeight;
        }
        // Any position, including one set during a drag or animation, is brought back into the new
        // range.
        mViewStartY = Math.max(0, Math.min(mViewStartY, mMaxViewStartY));
        computeFirstHour();
        mRemeasure = false;
    }

    /** A row area: all its rows up to the limit, fewer when folded, or its animated height. */
    private int rowsHeight(int rows, int unexpandedRows, boolean showAll, int animatedHeight, int maxHeight) {
        // Areas that fit folded are never folded or animated; with 60 px rows, 5 rows, 2 folded
        // and a 200 px limit, folded gives 120 and unfolded min(300, 200) = 200.
        if (rows <= unexpandedRows) {
            return rows * mRowHeight;
        } else if (animatedHeight != 0) {
            return animatedHeight;
        } else if (showAll) {
            return Math.max(unexpandedRows * mRowHeight, Math.min(rows * mRowHeight, maxHeight));
        }
        return unexpandedRows * mRowHeight;
    }

    private float dayX(int day) {
        // Float math lets the columns share the width without rounding gaps; day n's left edge
        // also serves as day n - 1's right edge.
        return mHoursWidth + day * (float) (mViewWidth - mHoursWidth) / mNumDays;
    }

    private float minuteY(int minute) {
        // With 100 px cells, minute 90 lies 150 px below the grid top, less the scroll.
        return mFirstCell + minute * mCellHeight / 60f - mViewStartY;
    }

    /** Where the box is, in view pixels. */
    private void layoutBox(EventBox box) {
        RectF r = box.rect;
        int day = box.firstDay - mFirstJulianDay;
        if (box.area == AREA_TIMED) {
            // Overlapping events split the day's width evenly, each in its column, inset by the
            // margin on both sides.
            float width = (dayX(day + 1) - dayX(day)) / box.columns;
            r.left = dayX(day) + box.column * width + mEventMargin;
            r.right = dayX(day) + (box.column + 1) * width - mEventMargin;
            r.top = minuteY(box.startMinute) + mEventMargin;
            // A box is never shorter than mMinEventHeight, whatever its duration.
            r.bottom = Math.max(minuteY(box.endMinute) - mEventMargin, r.top + mMinEventHeight);
        } else {
            float top = box.area == AREA_HEADER ? mDayHeaderHeight : mDayHeaderHeight + mHeaderAreaHeight;
            r.left = dayX(day) + mEventMargin;
            // Row boxes span from their first to their last visible day, so the right edge is the
            // left edge of the day after.
            r.right = dayX(box.lastDay - mFirstJulianDay + 1) - mEventMargin;
            r.top = top + box.column * mRowHeight + mEventMargin;
            r.bottom = r.top + mRowHeight - 2 * mEventMargin;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        // The whole page moves with the sideways drag.
        canvas.translate(-mViewStartX, 0);
        drawPage(canvas);
        if ((mTouchMode & TOUCH_MODE_HSCROLL) != 0) {
            // The page of the days that the drag brings in, beside this one.
            DayView next = (DayView) mViewSwitcher.getNextView();
            // The other page is drawn one width to the right when later days come in, one width to
            // the left otherwise.
            canvas.translate(mViewStartX > 0 ? mViewWidth : -mViewWidth, 0);
            next.mTouchMode = TOUCH_MODE_INITIAL;
            next.drawPage(canvas);
        }
        canvas.restore();

        // Done after drawing, so the next frame shows the event found in the current list.
        if (mComputeSelectedEvents) {
            mSelectedEvent = findEvent(mSelectedEvent);
            mComputeSelectedEvents = false;
        }
        if (!mEdgeEffectTop.isFinished()) {
            canvas.save();
            // The top glow starts at the grid's top left.
            canvas.translate(mHoursWidth, mFirstCell);
            if (mEdgeEffectTop.draw(canvas)) {
                // The glow is still animating, so another frame is asked for.
                invalidate();
            }
            canvas.restore();
        }
        if (!mEdgeEffectBottom.isFinished()) {
            canvas.save();
            // Rotating about the bottom-right corner makes the bottom glow grow upward from the
            // bottom edge.
            canvas.translate(mViewWidth, mViewHeight);
            canvas.rotate(180);
            if (mEdgeEffectBottom.draw(canvas)) {
                invalidate();
            }
            canvas.restore();
        }
    }

    /** The event of the new list that is the selected one of the old list. */
    private CalendarEvent findEvent(CalendarEvent old) {
        if (old != null) {
            for (CalendarEvent e : mEvents) {
                // Instances of a repeating event share the id, so the start time is needed to find
                // the same instance.
                if (e.id == old.id && e.startMillis == old.startMillis) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The view's page, which a sideways drag moves: the days, the event rows, the hour grid. */
    private void drawPage(Canvas canvas) {
        // Measuring here makes each frame use heights that match the current rows and animations.
        if (mRemeasure) {
            remeasure();
        }
        drawDays(canvas);
        drawHours(canvas);
    }

    private void drawDays(Canvas canvas) {
        Paint p = mPaint;
        p.setStyle(Paint.Style.FILL);
        p.setColor(mBgColor);
        canvas.drawRect(mHoursWidth, 0, mViewWidth, mViewHeight, p);

        // The hour grid.
        canvas.save();
        // Clipped to the grid, so scrolled boxes and lines do not draw over the row areas or the
        // hours column.
        canvas.clipRect(mHoursWidth, mFirstCell, mViewWidth, mViewHeight);
        if (mSelectionMode != SELECTION_HIDDEN && !mSelectionAllday) {
            int day = mSelectionDay - mFirstJulianDay;
            p.setColor(mSelectionColor);
            canvas.drawRect(dayX(day), minuteY(mSelectionHour * 60), dayX(day + 1),
                    minuteY((mSelectionHour + 1) * 60), p);
        }
        p.setColor(mGridColor);
        // Twenty-five lines, so the end of the day also has a line.
        for (int hour = 0; hour <= 24; hour++) {
            float y = minuteY(hour * 60);
            canvas.drawLine(mHoursWidth, y, mViewWidth, y, p);
        }
        drawDayLines(canvas, mFirstCell);
        drawBoxes(canvas, AREA_TIMED, mLayouts);
        canvas.restore();

        // The header events and the all-day events.
        drawRowArea(canvas, AREA_HEADER, mDayHeaderHeight, mHeaderAreaHeight, mHeaderLayouts);
        drawRowArea(canvas, AREA_ALL_DAY, mDayHeaderHeight + mHeaderAreaHeight, mAllDayHeight, mAllDayLayouts);

        // The days: today's in the theme colour.
        mCurrentTime.setToNow();
        int today = Time.getJulianDay(mCurrentTime.toMillis(false), mCurrentTime.gmtoff);
        p.setColor(mHeaderBgColor);
        canvas.drawRect(mHoursWidth, 0, mViewWidth, mDayHeaderHeight, p);
        Paint text = mTextPaint;
        text.setTextAlign(Align.CENTER);
        // Day numbers centre at 64 % of the header height and names sit on a baseline at 30 %.
        float numberCenter = mDayHeaderHeight * 0.64f;
        for (int i = 0; i < mNumDays; i++) {
            float x = (dayX(i) + dayX(i + 1)) / 2;
            boolean isToday = mFirstJulianDay + i == today;
            text.setTextSize(mDayNameTextSize);
            text.setColor(isToday ? mThemeColor : mDayNameColor);
            canvas.drawText(mDayNames[i], x, mDayHeaderHeight * 0.3f, text);
            text.setTextSize(mDayNumberTextSize);
            if (isToday) {
                p.setColor(mThemeColor);
                canvas.drawCircle(x, numberCenter, mDayNumberTextSize * 0.85f, p);
            }
            text.setColor(isToday ? Color.WHITE : mDayNumberColor);
            // Ascent is negative, so this offset centres the digits vertically on numberCenter,
            // inside today's circle.
            canvas.drawText(mDayNumbers[i], x, numberCenter - (text.ascent() + text.descent()) / 2, text);
        }
        p.setColor(mGridColor);
        canvas.drawLine(mHoursWidth, mDayHeaderHeight, mViewWidth, mDayHeaderHeight, p);
        canvas.drawLine(mHoursWidth, mFirstCell, mViewWidth, mFirstCell, p);
    }

    private void drawDayLines(Canvas canvas, float top) {
        for (int day = 1; day < mNumDays; day++) {
            float x = dayX(day);
            canvas.drawLine(x, top, x, mViewHeight, mPaint);
        }
    }

    private void drawRowArea(Canvas canvas, int area, int top, int height, StaticLayout[] layouts) {
        // An area with no events has no height and draws nothing.
        if (height == 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(mHoursWidth, top, mViewWidth, top + height);
        if (area == AREA_ALL_DAY && mSelectionMode != SELECTION_HIDDEN && mSelectionAllday) {
            int day = mSelectionDay - mFirstJulianDay;
            mPaint.setColor(mSelectionColor);
            canvas.drawRect(dayX(day), top, dayX(day + 1), top + height, mPaint);
        }
        mPaint.setColor(mGridColor);
        drawDayLines(canvas, top);
        // A line closes the area at its bottom.
        canvas.drawLine(mHoursWidth, top + height - 1, mViewWidth, top + height - 1, mPaint);
        drawBoxes(canvas, area, layouts);
        canvas.restore();
    }

    private void drawBoxes(Canvas canvas, int area, StaticLayout[] layouts) {
        for (EventBox box : mBoxes) {
            if (box.area == area) {
                layoutBox(box);
                drawBox(canvas, box, layouts);
            }
        }
    }

    /** An event: its colour, pressed or selected marks, its sticker, its title and its cover. */
    private void drawBox(Canvas canvas, EventBox box, StaticLayout[] layouts) {
        RectF r = box.rect;
        CalendarEvent event = box.event;
        Paint p = mPaint;
        // Event colours may lack alpha, so the colour is made opaque and then faded by the events'
        // fade value.
        p.setColor(event.color | 0xFF000000);
        p.setAlpha(mEventsAlpha);
        canvas.drawRect(r, p);
        if (event == mClickedEvent) {
            p.setColor(mPressedColor);
            // The pressed colour is laid over the event at half opacity.
            p.setAlpha(128);
            canvas.drawRect(r, p);
        }
        if ((event == mClickedEvent && mHighlightClickedEvent)
                || (event == mSelectedEvent && mSelectionMode == SELECTION_LONGPRESS)) {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(mEventPadding);
            p.setColor(mThemeColor);
            canvas.drawRect(r, p);
            p.setStyle(Paint.Style.FILL);
            p.setStrokeWidth(0);
        }

        float left = r.left + mEventPadding;
        float right = r.right - mEventPadding;
        Bitmap sticker = stickerFor(event);
        if (sticker != null) {
            // The sticker is at most mStickerSize and no taller than the box, centred within the
            // first row's height.
            float size = Math.min(mStickerSize, r.height() - 2 * mEventMargin);
            float top = r.top + (Math.min(r.height(), mRowHeight) - size) / 2;
            mRect.set(left, top, left + size, top + size);
            canvas.drawBitmap(sticker, null, mRect, null);
            left += size + mEventPadding;
        }
        // Covers are drawn only on timed boxes at least a row tall, taking up to a third of the
        // width on the right.
        if (box.area == AREA_TIMED && event.photoUri != null && r.height() >= mRowHeight) {
            float size = Math.min(r.height() - 2 * mEventPadding, r.width() / 3);
            Bitmap cover = coverFor(event, (int) size);
            if (cover != null) {
                mRect.set(right - size, r.top + mEventPadding, right, r.top + mEventPadding + size);
                canvas.drawBitmap(cover, null, mRect, null);
                right -= size + mEventPadding;
            }
        }
        // No title is drawn when less than a pixel is left or when the layout array has no entry
        // for this event yet.
        if (right - left < 1 || box.index >= layouts.length) {
            return;
        }
        StaticLayout layout = getLayout(layouts, box.index, event, (int) (right - left), box.area != AREA_TIMED);
        canvas.save();
        canvas.clipRect(left, r.top, right, r.bottom);
        // Grid titles start at the top; row titles are centred on their first line.
        float textTop = box.area == AREA_TIMED ? r.top + mEventPadding
                : r.top + Math.max(0, (r.height() - layout.getLineBottom(0)) / 2);
        canvas.translate(left, textTop);
        mEventTextPaint.setColor(mEventTextColor);
        mEventTextPaint.setAlpha(mEventsAlpha);
        layout.draw(canvas);
        canvas.restore();
    }

    /** The title's layout (one line in the rows), made again when the width changed. */
    private StaticLayout getLayout(StaticLayout[] layouts, int i, CalendarEvent event, int width,
            boolean oneLine) {
        StaticLayout layout = layouts[i];
        // A layout is reused until the box's width changes, for example after a column split or a
        // resize.
        if (layout == null || layout.getWidth() != width) {
            CharSequence title = event.getTitleText();
            if (title.length() == 0) {
                title = mContext.getString(R.string.no_title);
            }
            StaticLayout.Builder builder = StaticLayout.Builder.obtain(title, 0, title.length(),
                    mEventTextPaint, width).setAlignment(Layout.Alignment.ALIGN_NORMAL);
            if (oneLine) {
                builder.setMaxLines(1).setEllipsize(TextUtils.TruncateAt.END);
            }
            layout = builder.build();
            layouts[i] = layout;
        }
        return layout;
    }

    /** A contact's cake or anniversary sticker, or the sticker the user gave the event. */
    private Bitmap stickerFor(CalendarEvent event) {
        // Type 0 is the cake, 1 the anniversary; anything else, and events without a sticker, go
        // to StickerFactory for the event id.
        int type = event.hasSticker && event.sticker != null ? event.sticker.stickerType : -1;
        if (type == 0) {
            return sCakeSticker;
        } else if (type == 1) {
            return sAnniversarySticker;
        }
        return StickerFactory.loadSticker(mContext, event.id);
    }

    /** The event's cover picture; the first call starts its BitmapLoadTask. */
    private Bitmap coverFor(CalendarEvent event, int size) {
        // Locked on the map because BitmapLoadTask writes it from its own thread.
        synchronized (mEventBitmaps) {
            Bitmap cover = mEventBitmaps.get(event.id);
            if (cover != null) {
                return cover;
            }
        }
        // Returns null until the task has stored the picture; the box is drawn without a cover
        // until then.
        if (size > 0 && mRequestedBitmaps.add(event.id) && CalendarApplication.isPictureLoadAllowed(mContext)) {
            new BitmapLoadTask(this, mContext, event.id, size, size).execute(event.photoUri);
        }
        return null;
    }

    /** The hour labels, and the rows' label and arrows. */
    private void drawHours(Canvas canvas) {
        Paint p = mPaint;
        p.setColor(mHeaderBgColor);
        // The hours column has its own background and is drawn over the page's left edge.
        canvas.drawRect(0, 0, mHoursWidth, mViewHeight, p);
        Paint text = mTextPaint;
        text.setTextSize(mHourTextSize);
        text.setColor(mHourTextColor);
        text.setTextAlign(Align.RIGHT);
        canvas.save();
        // Clipped to the grid's height, so labels scrolled up do not overlap the row areas.
        canvas.clipRect(0, mFirstCell, mHoursWidth, mViewHeight);
        for (int hour = 0; hour < 24; hour++) {
            // Labels are right-aligned and sit just below their hour line.
            canvas.drawText(mHourLabels[hour], mHoursWidth - 2 * mEventPadding,
                    minuteY(hour * 60) + mEventPadding - text.ascent(), text);
        }
        canvas.restore();
        if (mAllDayHeight > 0) {
            int top = mDayHeaderHeight + mHeaderAreaHeight;
            // The label is centred in the first row of the all-day area.
            canvas.drawText(mContext.getString(R.string.all_day), mHoursWidth - 2 * mEventPadding,
                    top + (mRowHeight - text.ascent() - text.descent()) / 2, text);
            if (mMaxAllDayRows > MAX_UNEXPANDED_ALLDAY_ROWS) {
                // The arrow sits in the last visible row of the all-day area.
                drawArrow(canvas, top + mAllDayHeight - mRowHeight / 2f, sUseAllDayExpandIcon);
            }
        }
        // The header area has no label, only its arrow when it can fold.
        if (mHeaderAreaHeight > 0 && mMaxHeaderRows > MAX_UNEXPANDED_HEADER_ROWS) {
            drawArrow(canvas, mDayHeaderHeight + mHeaderAreaHeight - mRowHeight / 2f, sUseHeaderExpandIcon);
        }
        p.setColor(mGridColor);
        canvas.drawLine(mHoursWidth, 0, mHoursWidth, mViewHeight, p);
        canvas.drawLine(0, mFirstCell, mHoursWidth, mFirstCell, p);
    }

    /** The arrow that unfolds (pointing down) or folds (up) a row area. */
    private void drawArrow(Canvas canvas, float centerY, boolean expand) {
        float size = mRowHeight / 6f;
        float x = mHoursWidth / 2f;
        // When expand is true the tip is below the centre, pointing down; with 60 px rows the
        // arrow is 40 px wide and 20 px tall.
        float tip = expand ? size : -size;
        mArrow.reset();
        mArrow.moveTo(x - 2 * size, centerY - tip);
        mArrow.lineTo(x, centerY + tip);
        mArrow.lineTo(x + 2 * size, centerY - tip);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mEventMargin * 2);
        mPaint.setColor(mHourTextColor);
        canvas.drawPath(mArrow, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
    }
}
