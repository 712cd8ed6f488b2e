/*
 * Holds one week row's state: setWeekParams reads a map keyed by the VIEW_PARAMS names, moves back
 * from the given Monday to the configured week start, and fills one label and one in-focus-month
 * flag per cell. The static sizes are shared by every row and are scaled from dp to pixels by
 * reloadResources, which the constructor calls before initView. Drawing, selection and hit testing
 * are left to subclasses through the hooks; updateSelectionBounds runs after each new week and
 * each size change.
 */
package com.android.calendar.month;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.Time;
import android.view.View;

import com.android.calendar.BitmapUtils;

import java.util.HashMap;

/**
 * One week row of the month grid: which days it shows, which of them are in the focus month,
 * their labels and the selected day. Subclasses draw it.
 */
public abstract class BaseMonthView extends View {
    public static final String VIEW_PARAMS_HEIGHT = "height";
    public static final String VIEW_PARAMS_NUM_DAYS = "num_days";
    public static final String VIEW_PARAMS_SHOW_WK_NUM = "show_wk_num";
    public static final String VIEW_PARAMS_WEEK_START = "week_start";
    /** The weekday (0..6) of the selected day, present only in the row that holds it. */
    public static final String VIEW_PARAMS_SELECTED_DAY = "selected_day";
    /** Weeks since the epoch, counted from the Monday before it. */
    public static final String VIEW_PARAMS_WEEK = "week";
    /** The month (0..11) the grid shows; other days are shaded. */
    public static final String VIEW_PARAMS_FOCUS_MONTH = "focus_month";

    /**
     * Zero until the first reloadResources call sets it to the density; after that the static
     * sizes are not scaled again.
     */
    protected static float mScale = 0;
    protected static int DEFAULT_HEIGHT = 32;
    protected static int MIN_HEIGHT = 10;
    protected static int DAY_SEPARATOR_WIDTH = 1;
    protected static int MINI_DAY_NUMBER_TEXT_SIZE = 14;
    protected static int weekNameTextSize = 12;
    protected static int weekNameHeight = 18;
    protected static int weekNameMargin = 2;
    protected static int weekNameExtra = 4;

    protected Context mContext;
    protected int mPadding = 0;
    protected int mWidth;
    protected int mHeight = DEFAULT_HEIGHT;
    protected Rect dayRect = new Rect();
    protected Paint paint = new Paint();
    protected Paint mMonthNumPaint;
    protected boolean showWeekNumbers = false;
    protected boolean hasSelection = false;
    protected boolean[] inMonth;
    protected String[] dayLabels;
    protected int mNumDays = 7;
    /**
     * Cells are the days plus one leading cell when week numbers are shown; setWeekParams
     * recomputes this.
     */
    protected int mNumCells = mNumDays;
    protected int mFirstJulianDay = -1;
    protected int mWeekStart = Time.SUNDAY;
    protected int mSelectedDay = -1;
    protected int mSelectedLeft = -1;
    protected int mSelectedRight = -1;
    protected int weeksSinceEpoch = -1;
    protected String timezone = Time.getCurrentTimezone();
    protected Time lastAccessibilityTime;

    public BaseMonthView(Context context) {
        super(context);
        mContext = context;
        reloadResources(context);
        initView();
    }

    /** The sizes are given in dp; they are scaled to pixels once per density. */
    protected static void reloadResources(Context context) {
        if (mScale == 0) {
            mScale = context.getResources().getDisplayMetrics().density;
            if (mScale != 1) {
                // Compound assignment casts back to int and truncates: at density 1.5, 32 becomes
                // 48 and 12 becomes 18, while 10 at 2.625 becomes 26.
                DEFAULT_HEIGHT *= mScale;
                MIN_HEIGHT *= mScale;
                MINI_DAY_NUMBER_TEXT_SIZE *= mScale;
                weekNameTextSize *= mScale;
                weekNameHeight *= mScale;
                weekNameMargin *= mScale;
                weekNameExtra *= mScale;
            }
        }
    }

    protected void initView() {
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the week the row shows and how. The labels are the day numbers, after the week number
     * when it is shown.
     */
    public void setWeekParams(HashMap<String, Integer> params, String tz) {
        // Only the week is required; height, day count and week start keep their earlier values
        // when absent, while week numbers and selection reset to off, and a missing focus month
        // (-1) leaves every cell outside the month.
        if (!params.containsKey(VIEW_PARAMS_WEEK)) {
            throw new IllegalArgumentException("You must specify the week number for this view");
        }
        // The params map itself becomes the view's tag.
        setTag(params);
        timezone = tz;
        if (params.containsKey(VIEW_PARAMS_HEIGHT)) {
            // Heights below MIN_HEIGHT are raised to it.
            mHeight = Math.max(params.get(VIEW_PARAMS_HEIGHT), MIN_HEIGHT);
        }
        if (params.containsKey(VIEW_PARAMS_NUM_DAYS)) {
            mNumDays = params.get(VIEW_PARAMS_NUM_DAYS);
        }
        showWeekNumbers = params.containsKey(VIEW_PARAMS_SHOW_WK_NUM)
                && params.get(VIEW_PARAMS_SHOW_WK_NUM) != 0;
        if (params.containsKey(VIEW_PARAMS_WEEK_START)) {
            mWeekStart = params.get(VIEW_PARAMS_WEEK_START);
        }
        hasSelection = params.containsKey(VIEW_PARAMS_SELECTED_DAY);
        mSelectedDay = hasSelection ? params.get(VIEW_PARAMS_SELECTED_DAY) : -1;
        weeksSinceEpoch = params.get(VIEW_PARAMS_WEEK);
        int focusMonth = params.containsKey(VIEW_PARAMS_FOCUS_MONTH)
                ? params.get(VIEW_PARAMS_FOCUS_MONTH) : -1;

        mNumCells = showWeekNumbers ? mNumDays + 1 : mNumDays;
        dayLabels = new String[mNumCells];
        inMonth = new boolean[mNumCells];

        // The week is given as a Monday; this steps back 0 to 6 days to the week start. With a
        // Sunday start, Monday (1) minus 0 gives 1, one day back; with a Saturday start, 1 minus 6
        // is -5, plus 7 gives 2, so two days back.
        Time time = new Time(tz);
        time.setJulianDay(BitmapUtils.getJulianMondayFromWeeksSinceEpoch(weeksSinceEpoch));
        if (time.weekDay != mWeekStart) {
            int diff = time.weekDay - mWeekStart;
            if (diff < 0) {
                diff += 7;
            }
            time.monthDay -= diff;
            time.normalize(true);
        }
        // Julian day of the first day cell; callers map cell i to this plus i.
        mFirstJulianDay = Time.getJulianDay(time.toMillis(true), time.gmtoff);

        int i = 0;
        // The week number comes from the week's first day and takes cell 0, so the day loop starts
        // at 1 and inMonth[0] stays false.
        if (showWeekNumbers) {
            dayLabels[i++] = Integer.toString(time.getWeekNumber());
        }
        for (; i < mNumCells; i++) {
            inMonth[i] = time.month == focusMonth;
            dayLabels[i] = Integer.toString(time.monthDay);
            // Adding one day and normalizing crosses month ends, so 31 is followed by 1 and the
            // month field changes for the in-month test.
            time.monthDay++;
            time.normalize(true);
        }
        updateSelectionBounds();
    }

    public int getFirstJulianDay() {
        return mFirstJulianDay;
    }

    public int getNumDays() {
        return mNumDays;
    }

    protected void drawGrid(Canvas canvas) {
    }

    protected void drawSelection(Canvas canvas) {
    }

    protected void drawDayNumbers(Canvas canvas) {
    }

    protected void updateSelectionBounds() {
    }

    /** The day under x, or null outside the days. */
    public abstract Time getTimeAtX(float x);

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Selection bounds depend on the width, so they are recomputed here as well as after new
        // week params.
        mWidth = w;
        updateSelectionBounds();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is always mHeight, whatever the parent's height spec says; the width follows
        // the parent.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), mHeight);
    }
}
