package com.android.calendar.year;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.icu.text.DateFormatSymbols;
import android.text.format.Time;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.android.calendar.BitmapUtils;
import com.android.calendar.EventActionDispatcher;
import com.teltario.calendar.R;

/**
 * The year screen: one page a year, holding the twelve months of that year as small month grids
 * (3 columns by 4 rows, or 4 by 3 when the view is wider than high). A horizontal drag or fling
 * goes to the next or the previous year through YearGestureListener; a tap on a month goes to that
 * month in the month view. The years run from 1970 to 2036.
 */
public class YearView extends View {
    static final int MIN_YEAR = 1970;
    static final int MAX_YEAR = 2036;
    /** YearGestureListener turns flings into page changes only while this is set. */
    static boolean FLING_ENABLED = true;
    private static final int PAGE_ANIMATION_MILLIS = 250;
    private static final int MIN_FLING_MILLIS = 100;
    private static final int MAX_FLING_MILLIS = 400;
    /** A month's height in day rows: its name (1.5 rows), the weekday initials and six weeks. */
    private static final float MONTH_ROWS = 8.5f;
    /**
     * Index 0 stays null because days run 1..31; the strings are made once, so drawing makes none
     * per day.
     */
    private static final String[] DAY_NUMBERS = new String[32];

    static {
        for (int i = 1; i < DAY_NUMBERS.length; i++) {
            DAY_NUMBERS[i] = Integer.toString(i);
        }
    }

    // What YearGestureListener reads and sets.
    /** Counted by YearGestureListener, which resets it after each fling it handles. */
    int flingCount;
    /** The view whose width is one page: the year view draws its pages itself. */
    final View pageView;
    /** How far the shown page is dragged, in pixels: > 0 toward the next year, < 0 toward the previous. */
    float scrollOffset;
    /**
     * Set by YearGestureListener when it handles a fling, so the lift that ended the fling does not
     * also snap; cleared when the page animation ends or at the next touch.
     */
    boolean isFlingPending;
    /** January 1 of the shown year. */
    final Time firstVisibleDay;

    private final GestureDetector gestureDetector;
    private final GestureDetector tapDetector;
    private final Time today;
    private final Time tempTime;
    private final int weekStart;
    private final String[] monthNames;
    private final String[] weekdayLabels = new String[7];
    private final boolean[] weekendColumns = new boolean[7];
    private ValueAnimator pageAnimator;
    /** The length of the next page animation, when a fling has set it. */
    private int flingMillis;

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint monthNamePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint todayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int dayNumberColor, weekendNumberColor, todayNumberColor;
    private final int pagePadding, titleHeight, monthMargin;
    private final float maxMonthNameTextSize, maxDayTextSize;

    // The page layout, from the view's size.
    private int columns = 3;
    private float gridTop, monthWidth, monthHeight, dayWidth, dayHeight;

    public YearView(Context context) {
        super(context);
        pageView = this;
        String timezone = BitmapUtils.getTimeZone(context, null);
        today = new Time(timezone);
        tempTime = new Time(timezone);
        firstVisibleDay = new Time(timezone);
        weekStart = BitmapUtils.getFirstDayOfWeek(context);

        DateFormatSymbols symbols = DateFormatSymbols.getInstance();
        monthNames = symbols.getMonths(DateFormatSymbols.STANDALONE, DateFormatSymbols.WIDE);
        String[] weekdays = symbols.getWeekdays(DateFormatSymbols.STANDALONE, DateFormatSymbols.NARROW);
        for (int column = 0; column < 7; column++) {
            // Column 0 is the week-start day: with weekStart 1 (Monday), column 6 is (1 + 6) % 7 =
            // 0, Sunday.
            int weekDay = (weekStart + column) % 7;
            // The symbols are indexed from Calendar.SUNDAY (1); Time's weekdays from SUNDAY (0).
            weekdayLabels[column] = weekdays[weekDay + 1];
            weekendColumns[column] = weekDay == Time.SATURDAY || weekDay == Time.SUNDAY;
        }

        Resources res = context.getResources();
        pagePadding = res.getDimensionPixelSize(R.dimen.year_page_padding);
        titleHeight = res.getDimensionPixelSize(R.dimen.year_title_height);
        monthMargin = res.getDimensionPixelSize(R.dimen.year_month_margin);
        maxMonthNameTextSize = res.getDimension(R.dimen.year_month_name_text_size);
        maxDayTextSize = res.getDimension(R.dimen.year_day_number_text_size);
        dayNumberColor = res.getColor(R.color.year_day_number);
        weekendNumberColor = res.getColor(R.color.year_day_number_weekend);
        todayNumberColor = res.getColor(R.color.year_today_number);

        titlePaint.setTextSize(res.getDimension(R.dimen.year_title_text_size));
        titlePaint.setColor(res.getColor(R.color.year_title));
        titlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        titlePaint.setTextAlign(Align.CENTER);
        monthNamePaint.setColor(res.getColor(R.color.year_month_name));
        monthNamePaint.setTypeface(Typeface.DEFAULT_BOLD);
        labelPaint.setColor(res.getColor(R.color.year_weekday_label));
        labelPaint.setTextAlign(Align.CENTER);
        dayPaint.setTextAlign(Align.CENTER);
        todayPaint.setColor(BitmapUtils.getThemeColor(context));

        gestureDetector = new GestureDetector(context, new YearGestureListener(this));
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                goToMonthAt(e.getX(), e.getY());
                return true;
            }
        });
        tapDetector.setIsLongpressEnabled(false);

        today.setToNow();
        setYear(today.year);
    }

    /** Shows the year of the given time, without animation. */
    public void setTime(long millis) {
        stopAnimation();
        tempTime.set(millis);
        setYear(tempTime.year);
    }

    /** The shown year. */
    public int getYear() {
        return firstVisibleDay.year;
    }

    private void setYear(int year) {
        // Day 1 of month 0 is January 1; normalize(true) fills in the weekday and the other
        // derived fields.
        firstVisibleDay.set(1, 0, clampYear(year));
        firstVisibleDay.normalize(true);
        scrollOffset = 0;
        setContentDescription(Integer.toString(firstVisibleDay.year));
        invalidate();
    }

    private static int clampYear(int year) {
        return Math.max(MIN_YEAR, Math.min(MAX_YEAR, year));
    }

    private long yearStartMillis(int year) {
        tempTime.set(1, 0, clampYear(year));
        return tempTime.normalize(true);
    }

    /** January 1 of the page most on screen. */
    long getNearestPageTime() {
        int width = pageView.getWidth();
        // Rounds to the nearer page: with width 1000, an offset of 600 gives 1 (next year) and 400
        // gives 0.
        int pages = width == 0 ? 0 : Math.round(scrollOffset / width);
        return yearStartMillis(getYear() + pages);
    }

    /**
     * The page a fling goes to: the next year when the finger moves left (velocityX < 0), the
     * previous one when it moves right. A fling against the drag goes back to the shown page.
     * The page animation takes as long as the fling's speed needs to cover the distance left.
     *
     * @param remainingDistance the page width less the distance already dragged
     */
    static long computeFlingTarget(YearView view, float remainingDistance, float width, float velocityX) {
        boolean forward = velocityX < 0;
        // The fling runs against the drag: for example the page is dragged toward the next year
        // (offset > 0) and flung right.
        boolean turningBack = view.scrollOffset != 0 && forward != (view.scrollOffset > 0);
        int target = view.getYear();
        if (!turningBack) {
            target += forward ? 1 : -1;
        }
        // Turning back covers only what was dragged. With width 1000 and 300 dragged, forward is
        // 700 px and back is 300.
        float distance = turningBack ? width - remainingDistance : remainingDistance;
        // Pixels over pixels per second gives seconds. 700 px at 3500 px/s is 200 ms, kept within
        // 100..400. The floor of 1 avoids dividing by zero.
        int millis = (int) (1000 * distance / Math.max(1f, Math.abs(velocityX)));
        view.flingMillis = Math.max(MIN_FLING_MILLIS, Math.min(MAX_FLING_MILLIS, millis));
        // yearStartMillis clamps, so a fling past 1970 or 2036 stays on the bound year.
        return view.yearStartMillis(target);
    }

    /** Slides to the page of the year of the given time; a jump of more than a year is not animated. */
    void animateToTime(long millis) {
        tempTime.set(millis);
        final int target = clampYear(tempTime.year);
        int duration = flingMillis > 0 ? flingMillis : PAGE_ANIMATION_MILLIS;
        // A fling's length serves one animation only; later snaps use the default.
        flingMillis = 0;
        // Cancelled before the offset is read, so the old animator can no longer set its year.
        cancelAnimator();
        int width = pageView.getWidth();
        // The offset at which the target page fills the screen: +width for the next year, -width
        // for the previous.
        float end = (target - getYear()) * (float) width;
        // With no width, a jump of several years, or nothing left to move, the year is set at
        // once.
        if (width == 0 || Math.abs(target - getYear()) > 1 || end == scrollOffset) {
            setYear(target);
            return;
        }
        pageAnimator = ValueAnimator.ofFloat(scrollOffset, end);
        pageAnimator.setDuration(duration);
        pageAnimator.setInterpolator(new DecelerateInterpolator());
        pageAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        pageAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled animator is no longer pageAnimator: its page is not taken.
                if (animation == pageAnimator) {
                    pageAnimator = null;
                    isFlingPending = false;
                    // The target page at offset end is the same picture as the target year at
                    // offset 0, so nothing jumps.
                    setYear(target);
                }
            }
        });
        pageAnimator.start();
    }

    private void cancelAnimator() {
        if (pageAnimator != null) {
            ValueAnimator animator = pageAnimator;
            // Cleared before cancel(), which calls onAnimationEnd; the listener then sees a
            // different pageAnimator and leaves the year alone.
            pageAnimator = null;
            animator.cancel();
        }
    }

    /** Stops a page animation where it is; the page most on screen becomes the shown one. */
    private void stopAnimation() {
        cancelAnimator();
        int width = pageView.getWidth();
        int pages = width == 0 ? 0 : Math.round(scrollOffset / width);
        if (pages != 0) {
            // The remainder is kept so nothing moves on screen: an offset of 700 of 1000 becomes
            // the next year at -300.
            float offset = scrollOffset - pages * width;
            setYear(getYear() + pages);
            scrollOffset = offset;
        }
    }

    /** Whether the view can move toward the next year: the shown page is dragged back, or a later year exists. */
    boolean canGoForward() {
        // A negative offset means the page is dragged toward the previous year, so moving forward
        // only brings it back.
        return scrollOffset < 0 || getYear() < MAX_YEAR;
    }

    /** Whether the view can move toward the previous year. */
    boolean canGoBack() {
        return scrollOffset > 0 || getYear() > MIN_YEAR;
    }

    /** Drags the pages by the distance (> 0 toward the next year), at most one page and not past the bounds. */
    void scrollBy(float distanceX) {
        float width = pageView.getWidth();
        // At the last year the drag cannot pass offset 0 toward the next, and likewise at the
        // first.
        float max = getYear() < MAX_YEAR ? width : 0;
        float min = getYear() > MIN_YEAR ? -width : 0;
        scrollOffset = Math.max(min, Math.min(max, scrollOffset + distanceX));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch catches the page where the animation left it.
            stopAnimation();
            isFlingPending = false;
        }
        // Both detectors see every event: one turns taps into months, the other drags and flings
        // into pages.
        tapDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A drag that ends without a fling settles on the page most on screen.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                && !isFlingPending && scrollOffset != 0) {
            animateToTime(getNearestPageTime());
        }
        return true;
    }

    /** Sends GO_TO to the month view with the first day of the month under the point. */
    private void goToMonthAt(float x, float y) {
        // Month bounds are those of a page at rest, so taps during a drag or a slide are ignored.
        if (scrollOffset != 0 || pageAnimator != null) {
            return;
        }
        int month = getMonthAt(x, y);
        if (month < 0) {
            return;
        }
        // A new Time, since tempTime is reused by paging and drawing.
        Time first = new Time(firstVisibleDay.timezone);
        first.set(1, month, getYear());
        first.normalize(true);
        EventActionDispatcher.getInstance(getContext()).dispatch(this, EventActionDispatcher.GO_TO,
                first, first, first, -1, EventActionDispatcher.VIEW_TYPE_MONTH,
                EventActionDispatcher.EXTRA_GOTO_DATE, null, null);
    }

    /** The month (0..11) whose grid holds the point of the shown page, or -1. */
    int getMonthAt(float x, float y) {
        RectF bounds = new RectF();
        for (int month = 0; month < 12; month++) {
            getMonthBounds(month, bounds);
            if (bounds.contains(x, y)) {
                return month;
            }
        }
        return -1;
    }

    /** Where the month's grid lies on a page. */
    void getMonthBounds(int month, RectF out) {
        // Months fill rows left to right: with 4 columns, month 5 is at column 1, row 1.
        float left = pagePadding + (month % columns) * monthWidth;
        float top = gridTop + (month / columns) * monthHeight;
        out.set(left, top, left + monthWidth, top + monthHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Wider than high gives 4 columns by 3 rows; otherwise 3 by 4.
        columns = w > h ? 4 : 3;
        int rows = 12 / columns;
        gridTop = pagePadding + titleHeight;
        monthWidth = (w - 2 * pagePadding) / (float) columns;
        monthHeight = (h - gridTop - pagePadding) / rows;
        dayWidth = (monthWidth - 2 * monthMargin) / 7;
        dayHeight = (monthHeight - 2 * monthMargin) / MONTH_ROWS;
        // Text takes 70% of the smaller cell side, but is never larger than the dimension.
        float textSize = Math.min(maxDayTextSize, Math.min(dayWidth, dayHeight) * 0.7f);
        dayPaint.setTextSize(textSize);
        labelPaint.setTextSize(textSize);
        monthNamePaint.setTextSize(Math.min(maxMonthNameTextSize, dayHeight * 1.1f));
        // The old offset was in the old width: the page most on screen is kept.
        if (oldw > 0 && scrollOffset != 0) {
            cancelAnimator();
            setYear(getYear() + Math.round(scrollOffset / oldw));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        if (width == 0) {
            return;
        }
        // Refreshed at each draw, so a redraw after midnight moves the today disc.
        today.setToNow();
        // The pages on screen: the shown one and, while it is dragged, its neighbour.
        int firstPage = (int) Math.floor(scrollOffset / width);
        for (int page = firstPage; page <= firstPage + 1; page++) {
            int year = getYear() + page;
            float left = page * width - scrollOffset;
            // Neighbours outside 1970..2036 or wholly off screen are not drawn.
            if (year < MIN_YEAR || year > MAX_YEAR || left >= width || left + width <= 0) {
                continue;
            }
            canvas.save();
            canvas.translate(left, 0);
            drawPage(canvas, year);
            canvas.restore();
        }
    }

    private void drawPage(Canvas canvas, int year) {
        // ascent() is negative, so this puts the title's middle at the middle of the title band.
        float baseline = pagePadding + (titleHeight - titlePaint.ascent() - titlePaint.descent()) / 2;
        canvas.drawText(Integer.toString(year), getWidth() / 2f, baseline, titlePaint);
        RectF bounds = new RectF();
        for (int month = 0; month < 12; month++) {
            getMonthBounds(month, bounds);
            drawMonth(canvas, year, month, bounds.left + monthMargin, bounds.top + monthMargin);
        }
    }

    /** One month: its name, the weekday initials and the day numbers, today on a theme-colour disc. */
    private void drawMonth(Canvas canvas, int year, int month, float left, float top) {
        float nameHeight = dayHeight * 1.5f;
        float nameBaseline = top + (nameHeight - monthNamePaint.ascent() - monthNamePaint.descent()) / 2;
        canvas.drawText(monthNames[month], left + dayWidth * 0.2f, nameBaseline, monthNamePaint);

        // Moves a baseline to the cell's vertical centre.
        float textOffset = -(dayPaint.ascent() + dayPaint.descent()) / 2;
        float rowTop = top + nameHeight;
        for (int column = 0; column < 7; column++) {
            canvas.drawText(weekdayLabels[column], left + (column + 0.5f) * dayWidth,
                    rowTop + dayHeight / 2 + textOffset, labelPaint);
        }
        rowTop += dayHeight;

        tempTime.set(1, month, year);
        tempTime.normalize(true);
        // Blank cells before day 1: if weeks start Monday (1) and the month starts Sunday (0), (0
        // - 1 + 7) % 7 = 6.
        int firstColumn = (tempTime.weekDay - weekStart + 7) % 7;
        // From 28 to 31, counting February 29 in leap years.
        int days = tempTime.getActualMaximum(Time.MONTH_DAY);
        boolean todayMonth = today.year == year && today.month == month;
        float radius = Math.min(dayWidth, dayHeight) / 2;
        for (int day = 1; day <= days; day++) {
            int cell = firstColumn + day - 1;
            int column = cell % 7;
            float cx = left + (column + 0.5f) * dayWidth;
            // At most 6 + 31 = 37 cells, so row 5 (the sixth) is the last, as MONTH_ROWS allows.
            float cy = rowTop + (cell / 7 + 0.5f) * dayHeight;
            if (todayMonth && today.monthDay == day) {
                canvas.drawCircle(cx, cy, radius, todayPaint);
                // The colour is set for every day because one paint serves all of them.
                dayPaint.setColor(todayNumberColor);
            } else {
                dayPaint.setColor(weekendColumns[column] ? weekendNumberColor : dayNumberColor);
            }
            canvas.drawText(DAY_NUMBERS[day], cx, cy + textOffset, dayPaint);
        }
    }
}
