/*
 * Draws one week row of a month calendar grid and reacts to pointer hover over it. initView loads
 * pixel sizes into static fields that every row shares. It reloads them only on first use, after
 * invalidateSettings, or when the display changes, and then builds this row's paints and sticker
 * bitmaps. setWeekParams and setEvents supply the week and one event list per day. onDraw then
 * paints, in order, the out-of-month and selection backgrounds, the day numbers with optional
 * lunar or Islamic labels, the grid lines, the count badges or dots with stickers, and the
 * clicked-day overlay. getDayX and getDayAtX convert between x coordinates and day columns,
 * allowing for an optional week-number strip. Hover input either produces accessibility
 * announcements of the date and its events or, for a stylus, opens a static list popup with a
 * guide line that all rows share.
 */
package com.android.calendar.month;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.ListPopupWindow;

import com.android.calendar.Logger2;
import com.android.calendar.CalendarEvent;
import com.android.calendar.BitmapUtils;
import com.teltario.calendar.R;
import com.teltario.calendar.badge.BadgeUpdateService;
import com.teltario.pen.widget.GuildLinePopup;
import com.teltario.airview.AirViewUtils;
import com.teltario.airview.HoverEventsAdapter;
import com.teltario.sticker.StickerFactory;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class MonthView extends BaseMonthView {
    private static final String TAG = "MonthView";
    /**
     * The hover popup objects, the popup-shown flag and the hovered day are static, so every
     * MonthView row shares them. A popup opened from one row is reused or closed by another, and
     * dismissPopups resets them for all rows.
     */
    static GuildLinePopup guideLinePopup = null;
    static Handler hoverHandler = null;
    static boolean popupShown = false;
    /**
     * Day whose events the stylus popup currently lists. showHoverPopup sets it and dismissPopups
     * clears it while the popup is showing. onHoverEvent compares the hovered day with it, so
     * moving within the same day only forwards the motion to the guide line instead of rebuilding
     * the popup.
     */
    static Time hoverTime = null;
    /**
     * The sizes below are static and shared by all rows. initView reloads them from resources only
     * on first use or after settingsDirty is set, so a change here affects every visible row.
     */
    private static int weekNumWidth;
    private static boolean showDetailsInMonth;
    private static int monthNumTextSize = 32;
    private static int eventTextSizeSmall = 12;
    private static int eventTitleTextSize = 14;
    private static int weekNumTextSize = 12;
    private static int lunarTextSize = 8;
    private static int lunarNumberSize = 9;
    private static int islamicArabicNumberSize = 11;
    private static int eventCountTextSize = 11;
    private static int eventCountHeight;
    private static int eventCountTextMargin;
    private static int eventCountDotWidth;
    private static int eventCountMarginTop;
    private static int eventCountDiameterLarge;
    private static int eventDotMarginTop;
    private static int eventCountTextXMargin;
    private static int eventCountTextYMargin;
    /**
     * initView multiplies these hard-coded pixel values in place by mScale. Each reload therefore
     * starts with resetDefaults, so the scaling is not applied on top of an earlier scaling.
     */
    private static int dayNumberMarginTop = 4;
    private static int dayNumberMarginBottom = 4;
    private static int dayNumberMarginSide = 4;
    private static int dayNumberPadding = 8;
    private static int dayNumberHeight = 32;
    private static int eventDotPadding = 6;
    private static int conflictTimeColor = Color.BLACK;
    private static int eventTextColor = Color.WHITE;
    private static int basePadding = 0;
    private static int dayNumberMargin = 4;
    private static int dayNumberTopOffset = 4;
    private static int gridLineWidth = 1;
    private static int eventBarHeightSmall = 50;
    private static int eventBarWidthSmall = 38;
    private static int eventBarMarginSmall = 8;
    private static int eventBarMargin = 7;
    private static int eventDotSize = 10;
    private static int extraStrokeWidth = 2;
    private static int eventDotMargin = 2;
    private static int eventCountMarginSmall = 4;
    private static int eventCountMargin = 3;
    private static int eventCountDiameter = 5;
    private static int stickerWidth;
    private static int stickerHeight;
    private static int stickerMargin;
    private static int scaledStickerWidth;
    private static int scaledStickerHeight;
    private static float stickerScale = 0.8f;
    /**
     * Display id seen by the last initView. A value of -1 forces the next initView to reload
     * sizes, and onDetachedFromWindow resets it to -1.
     */
    private static int lastDisplayId = -1;
    public static Set<String> holidayDates;
    protected static StringBuilder mStringBuilder = new StringBuilder(50);
    protected static Formatter mFormatter = new Formatter(mStringBuilder, Locale.getDefault());
    private static int eventBarHeight = 3;
    private static int eventBarWidth = 26;
    private static int eventBarMarginLarge = 6;
    private static int eventCountHeightLarge = 11;
    private static int eventCountWidth = 26;
    private static int lunarMonthNumberGap = 2;
    private static int islamicArabicNumberGap = 4;
    private static int lunarTextMargin = 1;
    /**
     * Set by invalidateSettings, by a context that is not an Activity, or by a display change.
     * initView clears it after it has refetched the sizes.
     */
    private static boolean settingsDirty = false;
    private static boolean mInitialized;
    private static ListPopupWindow popupWindow;
    // The popup width.
    private static int popupWidth;
    /**
     * Time of the last popup dismissal caused by movement. Stylus hovers within 500 ms of it close
     * popups instead of opening one. It starts at class-load time, so hovers in the first half
     * second after loading are suppressed as well.
     */
    private static long lastHoverTime = System.currentTimeMillis();
    private final HoverListener hoverListener = new HoverListener(this);
    private final boolean isLandscape = true;
    protected Time tempTime = new Time();
    protected boolean mHasToday = false;
    /**
     * Column of today counted from the first day, not including the week-number slot, or -1 when
     * today is not in this row. The drawing code adds one when week numbers are shown.
     */
    protected int todayIndex = -1;
    protected int mOrientation = Configuration.ORIENTATION_LANDSCAPE;
    protected boolean showEventCounts = false;
    /**
     * One list per displayed day, indexed by day column. setEvents keeps it only when its size
     * equals mNumDays; otherwise it is null and no indicators are drawn.
     */
    protected List<ArrayList<CalendarEvent>> eventsByDay = null;
    protected ArrayList<CalendarEvent> eventList = null;
    HashMap<Integer, Object> eventCache = null;
    protected AnimationHelper animationHelper = new AnimationHelper(this, 1120);
    protected int lastSelectedDay = -1;
    int animateTodayAlpha = 0;
    ObjectAnimator todayAnimator = null;
    int orientationConfig, smallestWidthDp;
    protected int lunarColor;
    protected int dayNumberColor;
    protected int lunarHolidayColor;
    protected Drawable dividerDrawable;
    protected int dayNumberColorWeekend, dayNumberColorOther, selectedNumberColor, todayColor,
            dayNumberColorDefault, dayNumberColorOtherDefault, eventColor,
            declinedColor, declinedWhereTextColor, eventExtraColor, eventOtherColor,
            eventExtraOtherColor, weekNumColor,
            gridLinesColor;
    private int selectedMonthNumColor, selectedDayColor,
            eventCountBg1, eventCountBg2, eventCountBg3, eventCountBg4, eventCountBg5, otherEventCountBg,
            weekNumBgColor;
    /**
     * Day column (0-based, not counting the week-number slot) that drawClickedDay highlights, or
     * -1 for none.
     */
    private int clickedDay = -1;
    protected TextPaint eventCountPaint;
    private int clickedBgColor;
    protected Paint weekNumPaint;
    private Paint eventDotPaint, lunarPaint, lunarPaintAlt;
    private Bitmap cakeNormalBitmap, anniversaryNormalBitmap;
    private Bitmap anniversaryDarkBitmap, cakeDarkBitmap;
    // The vip sticker
    private Bitmap vipBitmap;
    protected int monthNumHeight, monthNumAscent;
    protected int eventHeight;
    protected int intAscent;
    protected int eventCountTextHeight, eventCountAscent, eventCountDescent;
    protected int weekNumAscent;
    protected int otherMonthBgColor, otherMonthBgInt;
    protected int holidayNumColor, dayNumberColorNormal;


    /**
     * Reads the orientation and the smallest screen width once, at construction. smallestWidthDp
     * later decides which lunar paint draws the secondary date.
     */
    public MonthView(Context c) {
        super(c);
        final Configuration configuration = getContext().getResources().getConfiguration();
        orientationConfig = configuration.orientation;
        smallestWidthDp = configuration.smallestScreenWidthDp;
    }

    /**
     * Hands only the per-day lists to setEvents, which enforces the size rule.
     */
    public void setDayEvents(List<ArrayList<CalendarEvent>> cards, ArrayList<CalendarEvent> events) {
        setEvents(cards);
    }

    public void setEvents(List<ArrayList<CalendarEvent>> cards) {
        eventsByDay = cards;
        // A null list is accepted as "no events". A list of the wrong length is logged and
        // discarded, because the drawing and hover code index it by day column and would otherwise
        // read the wrong day or run past the end.
        if (cards != null && cards.size() != mNumDays) {
            Logger2.wtf(TAG, "Events size must be same as days displayed: size=" + cards.size() + " days=" + mNumDays);
            eventsByDay = null;
        }
    }

    /**
     * Called on every initView, before the paints are built, because the paints take these colors.
     * otherMonthBgInt reuses the today number color, and the two default day-number colors are
     * copies of the normal and other-month colors.
     */
    protected void initColors(Context context) {
        Resources resources = context.getResources();
        int todayNumberColor = BitmapUtils.getTodayNumberColor(context);
        weekNumColor = resources.getColor(R.color.month_view_week_num_color);
        weekNumBgColor = resources.getColor(R.color.month_view_week_num_bg_color);
        dayNumberColorNormal = resources.getColor(R.color.month_day_number);
        holidayNumColor = resources.getColor(R.color.month_day_number_local_holidays);
        dayNumberColorWeekend = resources.getColor(R.color.month_day_number_weekend);
        dayNumberColorOther = resources.getColor(R.color.month_day_number_other);
        selectedNumberColor = resources.getColor(R.color.month_select_number);
        todayColor = todayNumberColor;
        selectedMonthNumColor = resources.getColor(R.color.month_view_selected_month_num_text_color);
        selectedDayColor = BitmapUtils.getSelectedDayColor(context);
        dayNumberColorDefault = dayNumberColorNormal;
        dayNumberColorOtherDefault = dayNumberColorOther;
        eventColor = resources.getColor(R.color.month_event_color);
        eventCountBg1 = resources.getColor(R.color.month_view_event_counts_bg_color1);
        eventCountBg2 = resources.getColor(R.color.month_view_event_counts_bg_color2);
        eventCountBg3 = resources.getColor(R.color.month_view_event_counts_bg_color3);
        eventCountBg4 = resources.getColor(R.color.month_view_event_counts_bg_color4);
        eventCountBg5 = resources.getColor(R.color.month_view_event_counts_bg_color5);
        otherEventCountBg = resources.getColor(R.color.month_view_other_event_counts_bg_color);
        declinedColor = resources.getColor(R.color.agenda_item_declined_color);
        declinedWhereTextColor = resources.getColor(R.color.agenda_item_where_declined_text_color);
        eventExtraColor = resources.getColor(R.color.month_event_extra_color);
        eventOtherColor = resources.getColor(R.color.month_event_other_color);
        eventExtraOtherColor = resources.getColor(R.color.month_event_extra_other_color);
        otherMonthBgInt = todayNumberColor;
        otherMonthBgColor = resources.getColor(R.color.month_view_other_month_bg_color);
        gridLinesColor = resources.getColor(R.color.month_grid_lines);
        clickedBgColor = resources.getColor(R.color.day_clicked_background_color);
        lunarColor = resources.getColor(R.color.lunar_date_light);
        dayNumberColor = resources.getColor(R.color.month_day_number);
        lunarHolidayColor = resources.getColor(R.color.lunar_holiday);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Makes sure the shared static hover handler exists, because onDetachedFromWindow on any
        // row sets it to null.
        ensureHoverHandler();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Applying default icon to Stylus
        AirViewUtils.applyStylusIcon(this, "STYLUS_ICON_HOVER");
        // Dismiss any open popups
        MonthView.dismissPopups(false);
        // The handler is static, so dropping it and its pending message 1 affects every row. The
        // next attach or stylus hover recreates it through ensureHoverHandler.
        if (hoverHandler != null) {
            hoverHandler.removeMessages(1);
            hoverHandler = null;
        }
        // Resetting the display id to -1 forces the next initView to refetch resource sizes.
        lastDisplayId = -1;
        super.onDetachedFromWindow();
    }

    @Override
    protected void initView() {
        super.initView();
        Resources resources = getContext().getResources();
        int displayId = -1; // -1 when the context is not an Activity
        final Activity activity;
        // The cast throws ClassCastException when the context is not an Activity. The display id
        // then stays -1, so the sizes are refetched on every initView.
        try {
            activity = (Activity) getContext();
            displayId = activity.getWindowManager().getDefaultDisplay()
                    .getDisplayId();
        } catch (ClassCastException e) {
            settingsDirty = true; // Force refetch of resource sizes
        }
        // Sizes are refetched on the first initView (lastDisplayId is -1) and whenever the row
        // moves between the default display and another display. A move between two non-default
        // displays keeps the cached sizes.
        if (lastDisplayId == -1 ||
                (displayId != lastDisplayId
                        && (displayId == Display.DEFAULT_DISPLAY || lastDisplayId == Display.DEFAULT_DISPLAY))) {
            settingsDirty = true; // Force refetch of resource sizes
        }
        lastDisplayId = displayId;
        // The shared sizes are loaded once for all rows; only the first row, or a row that finds
        // the state dirty, pays for the reload.
        if (!mInitialized || settingsDirty) {
            // resetDefaults puts the hard-coded fields back to base values, so the in-place
            // multiplication by mScale below starts from those values.
            if (settingsDirty) {
                resetDefaults(getContext());
            }
            showDetailsInMonth = BitmapUtils.getBooleanResource(getContext(), R.bool.show_details_in_month);
            eventTitleTextSize = resources.getInteger(R.integer.text_size_event_title);
            monthNumTextSize = (int) resources.getDimension(R.dimen.month_number_text_size);
            dayNumberMargin = resources.getInteger(R.integer.month_day_number_margin);
            conflictTimeColor = resources.getColor(R.color.month_dna_conflict_time_color);
            eventTextColor = resources.getColor(R.color.calendar_event_text_color);
            weekNumWidth = (int) resources.getDimension(R.dimen.month_week_number_width);
            weekNumTextSize = (int) resources.getDimension(R.dimen.month_week_number_text_size);
            lunarTextSize = (int) resources.getDimension(R.dimen.month_lunar_text_size);
            lunarNumberSize = (int) resources.getDimension(R.dimen.month_lunar_number_size);
            islamicArabicNumberSize = (int) resources.getDimension(R.dimen.month_islamic_arabic_number_size);
            eventCountTextSize = (int) resources.getDimension(R.dimen.month_event_count_text_size);
            eventCountHeight = (int) resources.getDimension(R.dimen.month_event_count_height);
            eventCountTextMargin = (int) resources.getDimension(R.dimen.month_event_count_text_margin);
            eventBarHeight = (int) resources.getDimension(R.dimen.month_event_bar_height);
            eventBarWidth = (int) resources.getDimension(R.dimen.month_event_bar_width);
            eventBarMarginLarge = (int) resources.getDimension(R.dimen.month_event_bar_margin);
            eventCountHeightLarge = (int) resources.getDimension(R.dimen.month_event_count_height);
            eventCountWidth = (int) resources.getDimension(R.dimen.month_event_count_width);
            lunarMonthNumberGap = (int) resources.getDimension(R.dimen.month_lunar_month_number_gap);
            islamicArabicNumberGap = (int) resources.getDimension(R.dimen.month_islamic_arabic_number_gap);
            lunarTextMargin = (int) resources.getDimension(R.dimen.month_lunar_text_margin);
            eventCountDotWidth = (int) resources.getDimension(R.dimen.month_event_count_dot_width);
            eventCountMarginTop = (int) resources.getDimension(R.dimen.month_event_count_margin);
            eventDotMarginTop = (int) resources.getDimension(R.dimen.month_event_dot_margin);
            eventCountDiameterLarge = (int) resources.getDimension(R.dimen.month_event_count_diameter);
            eventCountTextXMargin = (int) resources.getDimension(R.dimen.month_event_count_text_x_margin);
            eventCountTextYMargin = (int) resources.getDimension(R.dimen.month_event_count_text_y_margin);
            stickerWidth = (int) resources.getDimension(R.dimen.month_sticker_width);
            stickerHeight = (int) resources.getDimension(R.dimen.month_sticker_height);
            // The scaled sticker size is stickerScale (0.8) times the resource size, truncated.
            // For example, a 20 px sticker becomes (int)(20 * 0.8) = 16 px.
            scaledStickerWidth = (int) (stickerWidth * stickerScale);
            scaledStickerHeight = (int) (stickerHeight * stickerScale);
            stickerMargin = (int) resources.getDimension(R.dimen.month_sticker_margin);
            popupWidth = (int) resources.getDimension(R.dimen.air_view_list_popup_width);
            // Each compound assignment converts the product back to int by truncation. For
            // example, with mScale 1.5 a value of 4 becomes 6, while a value of 1 becomes 1.
            if (mScale != 1.0f) {
                dayNumberTopOffset *= mScale;
                dayNumberMargin *= mScale;
                eventTextSizeSmall *= mScale;
                eventTitleTextSize *= mScale;
                gridLineWidth *= mScale;
                eventBarWidthSmall *= mScale;
                eventBarMarginSmall *= mScale;
                eventBarMargin *= mScale;
                eventDotSize *= mScale;
                extraStrokeWidth *= mScale;
                eventDotMargin *= mScale;
                eventCountMargin *= mScale;
                eventCountDiameter *= mScale;
                eventCountMarginSmall *= mScale;
                dayNumberMarginTop *= mScale;
                dayNumberPadding *= mScale;
                dayNumberMarginBottom *= mScale;
                dayNumberMarginSide *= mScale;
                eventDotPadding *= mScale;
                basePadding *= mScale;
                dayNumberHeight *= mScale;
            }

            // When event details are not shown in month cells, the day number moves down by the
            // top and bottom margins combined. At scale 1 that is 4 + 4 = 8 more pixels.
            if (!showDetailsInMonth) {
                dayNumberTopOffset += dayNumberMarginBottom + dayNumberMarginTop;
            }
            mInitialized = true;
            settingsDirty = false;
        }

        // mPadding is set on every initView from the shared basePadding.
        mPadding = basePadding;

        initColors(getContext());
        mMonthNumPaint = new Paint();
        mMonthNumPaint.setFakeBoldText(false);
        mMonthNumPaint.setAntiAlias(true);
        mMonthNumPaint.setTextSize(monthNumTextSize);
        mMonthNumPaint.setColor(dayNumberColorNormal);
        mMonthNumPaint.setStyle(Style.FILL);
        mMonthNumPaint.setTextAlign(Align.CENTER);
        mMonthNumPaint.setTypeface(Typeface.DEFAULT);

        lunarPaint = new Paint();
        lunarPaint.setFakeBoldText(false);
        lunarPaint.setAntiAlias(true);
        lunarPaint.setTextSize(lunarTextSize);
        lunarPaint.setColor(lunarColor);
        lunarPaint.setStyle(Style.FILL);
        lunarPaint.setTextAlign(Align.CENTER);
        lunarPaint.setTypeface(Typeface.DEFAULT);

        // A second lunar paint configured the same way as the first. drawDayNumbers uses it
        // instead of lunarPaint when smallestWidthDp exceeds 400.
        lunarPaintAlt = new Paint();
        lunarPaintAlt.setFakeBoldText(false);
        lunarPaintAlt.setAntiAlias(true);
        lunarPaintAlt.setTextSize(lunarTextSize);
        lunarPaintAlt.setColor(lunarColor);
        lunarPaintAlt.setStyle(Style.FILL);
        lunarPaintAlt.setTextAlign(Align.CENTER);
        lunarPaintAlt.setTypeface(Typeface.DEFAULT);

        // Adding 0.5 before the int cast rounds the metrics. For example, an ascent of -23.6 gives
        // monthNumAscent 24, and with a descent of 6.2 the height is (int)(29.8 + 0.5) = 30.
        monthNumAscent = (int) (-mMonthNumPaint.ascent() + 0.5f);
        monthNumHeight = (int) (mMonthNumPaint.descent() - mMonthNumPaint.ascent() + 0.5f);

        eventCountPaint = new TextPaint();
        eventCountPaint.setFakeBoldText(false);
        eventCountPaint.setAntiAlias(true);
        eventCountPaint.setStrokeWidth(extraStrokeWidth);
        eventCountPaint.setTextSize(eventCountTextSize);
        eventCountPaint.setStyle(Style.FILL);
        eventCountPaint.setTextAlign(Align.CENTER);

        // Same rounding for the event count text. eventCountAscent and eventCountDescent are
        // positive pixel distances from the baseline.
        eventCountTextHeight = (int) (eventCountPaint.descent() - eventCountPaint.ascent() + 0.5f);
        eventCountDescent = (int) (eventCountPaint.descent() + 0.5f);
        eventCountAscent = (int) (-eventCountPaint.ascent() + 0.5f);

        weekNumPaint = new Paint();
        weekNumPaint.setFakeBoldText(false);
        weekNumPaint.setAntiAlias(true);
        weekNumPaint.setTextSize(weekNumTextSize);
        weekNumPaint.setColor(weekNumColor);
        weekNumPaint.setStyle(Style.FILL);
        weekNumPaint.setTextAlign(Align.CENTER);
        weekNumAscent = (int) (-weekNumPaint.ascent() + 0.5f);

        eventDotPaint = new Paint();
        // Anti-aliasing starts off for the dots. drawEventCount switches it on and never switches
        // it back, so after the first badge, later dots drawn with this paint are anti-aliased
        // too.
        eventDotPaint.setAntiAlias(false);
        eventDotPaint.setStyle(Style.FILL);

        // Each sticker image is decoded and scaled to stickerWidth by stickerHeight, without
        // filtering, on every initView. drawEventIndicators picks the normal or dark variant
        // depending on whether the day belongs to the current month.
        anniversaryNormalBitmap = Bitmap.createScaledBitmap(
                BitmapFactory.decodeResource(resources,
                        R.drawable.asus_sticker_anniversary_n),
                stickerWidth, stickerHeight, false);
        anniversaryDarkBitmap = Bitmap.createScaledBitmap(BitmapFactory
                .decodeResource(resources, R.drawable.asus_sticker_anniversary_d), stickerWidth, stickerHeight, false);
        cakeNormalBitmap = Bitmap.createScaledBitmap(BitmapFactory
                .decodeResource(resources, R.drawable.asus_sticker_cake_n), stickerWidth, stickerHeight, false);
        cakeDarkBitmap = Bitmap.createScaledBitmap(BitmapFactory
                .decodeResource(resources, R.drawable.asus_sticker_cake_d), stickerWidth, stickerHeight, false);
        vipBitmap = Bitmap.createScaledBitmap(BitmapFactory
                .decodeResource(resources, R.drawable.asus_calendar_vip_icon), stickerWidth, stickerHeight, false);
        dividerDrawable = resources.getDrawable(R.drawable.airview_item_divider_repeat);
        // Holiday dates are reloaded into the static set shared by all rows on every initView.
        // drawDayNumbers looks up keys of the form year-month-day, with an unpadded, 1-based
        // month.
        Set<String> syncedCaendarIds = BitmapUtils.getSyncedCalendarIds(mContext);
        MonthView.holidayDates = BitmapUtils.getHolidayDates(mContext, syncedCaendarIds);
        Logger2.d("MonthView", "mScale =" + mScale + "\nmMonthNumheight =" + monthNumHeight
                + "\nmEventHeight =" + eventHeight + " int ascent=" + intAscent
                + "\nmEventExtrasPaint ascent=" + eventCountPaint.ascent()
                + " descent=" + eventCountPaint.descent()
                + " int height=" + eventCountTextHeight
                + "\nmWeekNumPaint ascent=" + weekNumPaint.ascent()
                + " descent=" + weekNumPaint.descent());
    }

    @Override
    public void setWeekParams(HashMap<String, Integer> params, String tz) {
        // The base class applies the parameters first, so the first Julian day, the day count and
        // inMonth are current before today and the cell count are worked out here.
        super.setWeekParams(params, tz);
        // A nonzero value turns on count badges for every day. A missing key leaves the previous
        // setting in place.
        if (params.containsKey("show_month_event_counts")) {
            if (params.get("show_month_event_counts") != 0) {
                showEventCounts = true;
            } else {
                showEventCounts = false;
            }
        }
        if (params.containsKey("orientation")) {
            mOrientation = params.get("orientation");
        }
        // Must run after super.setWeekParams, because updateToday compares today against the new
        // first Julian day.
        updateToday(tz);
        mNumCells = mNumDays + 1;
        // Today animation is not handled here
        if (params.containsKey("animate_today")) {
            if (mHasToday) {
            }
        }

        /* Set lunar text size */
        if (BitmapUtils.getLunarCalendarType(getContext()).equals("0"))
            lunarTextSize = (int) getContext().getResources().getDimension(R.dimen.month_lunar_text_size);
        else
            lunarTextSize = (int) getContext().getResources().getDimension(R.dimen.month_lunar_number_size);
        // Lunar type "0" takes the text-size resource and any other type takes the number-size
        // resource. This writes the static lunarTextSize, so it affects all rows, and it relies on
        // lunarPaint having been created by initView.
        lunarPaint.setTextSize(lunarTextSize);
    }

    /**
     * @return true if today is in the current view, otherwise false
     */
    public boolean updateToday(String tz) {
        //Sets the time zone to the value expected to be set in the tempTime.
        tempTime.timezone = tz;
        // Today's Julian day is computed from local time using gmtoff. For example, with a first
        // day of 2460000 and seven days, today 2460003 gives index 3. The range is half-open, so
        // 2460007 falls outside the row.
        tempTime.setToNow();
        tempTime.normalize(true);
        int julianToday = Time.getJulianDay(tempTime.toMillis(false), tempTime.gmtoff);
        if (julianToday >= mFirstJulianDay && julianToday < mFirstJulianDay + mNumDays) {
            mHasToday = true;
            todayIndex = julianToday - mFirstJulianDay;
        } else {
            mHasToday = false;
            todayIndex = -1;
        }
        return mHasToday;
    }

    public void setAnimateTodayAlpha(int todayAlpha) {
        this.animateTodayAlpha = todayAlpha;
        invalidate();
    }

    /**
     * Draws the short weekday names from the week start over the rows' day columns (after the
     * week-number column when week numbers are shown).
     */
    public static void drawWeekNames(Canvas canvas, Paint paint, int width, int weekStart,
            boolean showWeekNumbers) {
        // Columns start after the week-number strip when it is shown, matching the left edge that
        // getDayX uses.
        int left = showWeekNumbers ? weekNumWidth + basePadding : 0;
        paint.setTextSize(weekNameTextSize);
        paint.setTextAlign(Align.CENTER);
        int y = weekNameMargin + weekNameHeight - weekNameExtra;
        for (int i = 0; i < 7; i++) {
            // DateUtils numbers weekdays 1 (Sunday) to 7, so the 0-based week start is wrapped and
            // shifted. For example, weekStart 1 gives 2, 3, ..., 7, 1, which puts Monday first.
            String name = DateUtils.getDayOfWeekString((weekStart + i) % 7 + 1, DateUtils.LENGTH_SHORT);
            // Each name sits at the center of its seventh of the remaining width. For example,
            // width 700 with no week numbers puts the first name at x 50 and the last at x 650.
            canvas.drawText(name, left + (width - left) * (2 * i + 1) / 14f, y, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Order matters here. Backgrounds go first, then numbers and grid lines over them, then
        // indicators and stickers. The half-transparent clicked-day overlay comes last so it tints
        // everything beneath it.
        drawSelection(canvas);
        drawDayNumbers(canvas);
        drawGrid(canvas);
        drawEventIndicators(canvas);
        drawClickedDay(canvas);
    }

    /**
     * Returns the left edge x of day column currDay (0-based, not counting the week-number slot);
     * passing mNumDays gives the right edge, mWidth. For example, with mWidth 700, week numbers 28
     * px wide, no padding and seven days, column 3 starts at 28 + 672*3/7 = 316.
     */
    private int getDayX(int currDay) {
        int left = 0;
        int w = mWidth;
        if (showWeekNumbers) {
            left = weekNumWidth + mPadding;
            w -= left;
        }
        return left + w * currDay / mNumDays;
    }

    @Override
    protected void drawGrid(Canvas canvas) {
        int x, y;
        // drawLines receives startIndex + 8 floats: 12 without week numbers (left, top and right
        // lines) or 16 with the separator. The buffer holds exactly four lines.
        int startIndex = 4;
        int stopIndex = 28;
        final float[] lines = new float[16];
        int count = 0;

        // Left vertical stationary line
        lines[count++] = 0;
        lines[count++] = 0;
        lines[count++] = 0;
        lines[count++] = mHeight;

        int offset = 0;
        if (showWeekNumbers) {
            startIndex += 4;
            stopIndex += 4;
            offset = 1;
            int secondRightBarPosX = weekNumWidth + mPadding;

            // Week number separator line
            lines[count++] = secondRightBarPosX;
            lines[count++] = 0;
            lines[count++] = secondRightBarPosX;
            lines[count++] = mHeight;
        }

        // Top stationary line
        lines[count++] = 0;
        lines[count++] = 0;
        lines[count++] = mWidth;
        lines[count++] = 0;

        // Right vertical line after the last day
        y = mHeight;
        // stopIndex / 4 - offset is 7 in both cases (28/4 - 0, or 32/4 - 1), so the right line
        // sits at getDayX(7), the right edge of a seven-day row.
        x = getDayX(stopIndex / 4 - offset);
        lines[count++] = x;
        lines[count++] = 0;
        lines[count++] = x;
        lines[count++] = y;
        paint.setColor(gridLinesColor);
        paint.setStrokeWidth(gridLineWidth);
        canvas.drawLines(lines, 0, startIndex + 8, paint);
    }

    @Override
    protected void drawSelection(Canvas canvas) {
        // inMonth and the selected position count cells including the week-number slot, while
        // getDayX takes day columns. offset (1 when week numbers are shown) converts between the
        // two.
        int offset = 0;
        int startIndex = 0;
        // The backgrounds start below the top grid line and run to the bottom of the row.
        dayRect.top = gridLineWidth;
        dayRect.bottom = mHeight;
        // The week-number strip background runs from x 0 to the first day's left edge.
        if (showWeekNumbers) {
            offset = 1;
            dayRect.right = getDayX(0);
            dayRect.left = 0;
            paint.setColor(weekNumBgColor);
            canvas.drawRect(dayRect, paint);
            startIndex += 1;
        }

        // Draw other month background color
        if (!inMonth[startIndex]) {
            int i = startIndex + 1;
            for (; i < inMonth.length; i++) {
                if (inMonth[i]) {
                    break;
                }
            }
            // Left dark background
            dayRect.right = getDayX(i - offset);
            dayRect.left = startIndex > 0 ? getDayX(startIndex - offset) : 0;
            paint.setColor(otherMonthBgColor);
            canvas.drawRect(dayRect, paint);
        } else {
            // Looking for next month area day
            int tmpOffSet = 1;
            int last = inMonth.length - 1;
            // Scanning back from the end finds the last in-month cell, and shading starts one cell
            // later and runs to mWidth. For example, [T,T,T,T,F,F,F] gives i = 3 and tempIndex =
            // 4, so shading starts at getDayX(4).
            if (!inMonth[last]) {
                int i = last - 1;
                for (; i >= tmpOffSet; i--) {
                    if (inMonth[i]) {
                        break;
                    }
                }
                int tempIndex = i + tmpOffSet;
                // Right dark gray background
                dayRect.right = mWidth;
                dayRect.left = getDayX(tempIndex - offset);
                paint.setColor(otherMonthBgColor);
                canvas.drawRect(dayRect, paint);
            }
        }

        int selectedPosition = getSelectedPosition();
        // The selection highlight is painted only when the selected cell lies inside the month.
        if (hasSelection && inMonth[selectedPosition]) {
            paint.setColor(otherMonthBgInt);
            dayRect.left = getDayX(selectedPosition - offset);
            dayRect.right = getDayX(selectedPosition + 1 - offset);
            Style oldStyle = paint.getStyle();
            paint.setColor(selectedDayColor);
            canvas.drawRect(dayRect, paint);
            paint.setStyle(oldStyle);
        }
    }

    private int getSelectedPosition() {
        // Turns the selected weekday into a cell index: the number of days after the week start,
        // wrapped into 0..6, plus one for the week-number slot. For example, week start 1 and
        // selected weekday 0 give 6, or 7 with week numbers.
        int selectedPosition = mSelectedDay - mWeekStart;
        if (selectedPosition < 0) {
            selectedPosition += 7;
        }
        if (showWeekNumbers) {
            selectedPosition += 1;
        }
        return selectedPosition;
    }

    /**
     * Covers the clicked day column, from below the top grid line to the bottom, with the clicked
     * color at half opacity.
     */
    private void drawClickedDay(Canvas canvas) {
        if (clickedDay != -1) {
            // Saves and restores the shared paint's alpha. Otherwise the alpha of 128 (out of 255)
            // would carry over into later drawing with the same paint.
            int previousAlpha = paint.getAlpha();
            paint.setColor(clickedBgColor);
            paint.setAlpha(128);
            dayRect.left = getDayX(clickedDay);
            dayRect.right = getDayX(clickedDay + 1);
            dayRect.top = gridLineWidth;
            dayRect.bottom = mHeight;
            canvas.drawRect(dayRect, paint);
            paint.setAlpha(previousAlpha);
        }
    }

    /**
     * Closes the shared list popup and guide line. Only a dismissal caused by movement updates
     * lastHoverTime, which starts the 500 ms suppression in onHoverEvent. Clearing hoverTime lets
     * the next hover over the same day reopen the popup, and clearing popupShown lets the guide
     * line show again.
     */
    public static void dismissPopups(boolean dismissByMovement) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (dismissByMovement) {
                lastHoverTime = System.currentTimeMillis();
            }
            hoverTime = null;
        }
        if (guideLinePopup != null) {
            guideLinePopup.dismissPopup();
            popupShown = false;
        }
    }

    @Override
    protected void drawDayNumbers(Canvas canvas) {
        int x, y;
        int startIndex = 0;
        // selectedPosition and the loop index i are cell indexes that include the week-number
        // slot.
        int selectedPosition = getSelectedPosition();
        int daysEnd = mNumDays;

        int wn = -1;
        // todayIndex counts day columns, so it is shifted by one below when the week-number slot
        // occupies cell 0.
        int todayOffset = todayIndex;
        //print week numbers
        if (showWeekNumbers) {
            // The week-number label dayLabels[0] is centered in the strip, both horizontally and
            // vertically.
            x = (weekNumWidth) / 2;
            y = (mHeight + weekNumAscent) / 2;
            canvas.drawText(dayLabels[0], x, y, weekNumPaint);
            daysEnd += 1;
            startIndex = 1;
            todayOffset++;
            wn = 0;
        }

        final Time time = new Time(timezone);

        // Holiday coloring defaults to on when the preference has never been set.
        boolean showDateColor = BitmapUtils.getBooleanPreference(mContext, "key_holidays_color_setting",
                true);
        final boolean showLunar = BitmapUtils.isLunarCalendarShown(getContext());
        final boolean showIslamic = BitmapUtils.isIslamicCalendarShown(getContext());

        if (showLunar || showIslamic) {
            time.setJulianDay(BitmapUtils.getJulianMondayFromWeeksSinceEpoch(weeksSinceEpoch));

            // Figure out the weekday of the first char
            if (time.weekDay != mWeekStart) {
                int diff;
                diff = (time.weekDay - mWeekStart);
                if (diff < 0) {
                    diff += 7;
                }
                time.monthDay -= diff;
                time.normalize(true);
            }

            time.month += 1;
        }

        if (showLunar) {
            // Baseline of the day number. It is centered in the row, then raised by half of the
            // gap plus the secondary label size, so the number and its label are centered
            // together. For example, height 100 and ascent 24 give 62; a lunar gap of 2 and size 9
            // then give 62 - 5 = 57.
            y = (mHeight + monthNumAscent) / 2 - (lunarMonthNumberGap + lunarNumberSize) / 2;
        } else if (showIslamic) {
            y = (mHeight + monthNumAscent) / 2 - (lunarMonthNumberGap + islamicArabicNumberSize) / 2;
        } else {
            y = (mHeight + monthNumAscent) / 2;
        }

        // colNum below adds each cell's column to this value modulo 7, and the results 0 and 6 get
        // the weekend color.
        final int firstDayOfWeek = WeekStartHelper.mFirstDayOfWeek;

        String[] dlCode = null;
        for (int i = startIndex; i < daysEnd; i++) {
            // Out-of-month days always use the other-month color. Today, holiday, weekend and
            // selection colors apply only inside the month.
            if (!inMonth[i]) {
                mMonthNumPaint.setColor(dayNumberColorOther);
            } else {
                // Today is also drawn bold; the bold flag is cleared again at the end of each pass
                // through the loop.
                if (mHasToday && todayOffset == i) {
                    mMonthNumPaint.setColor(todayColor);
                    mMonthNumPaint.setFakeBoldText(true);
                } else {
                    mMonthNumPaint.setColor(dayNumberColorNormal);
                    int colNum = (firstDayOfWeek + i) % 7;
                    if (showWeekNumbers) {
                        colNum = (firstDayOfWeek + i - 1) % 7;
                    }
                    // Converts the cell index back to a day column to find this cell's Julian day.
                    int weekNum = (showWeekNumbers) ? (i - 1) : i;

                    final Time time1 = new Time(timezone);
                    time1.setJulianDay(weekNum + mFirstJulianDay);

                    // Setting only day, month and year clears the time-of-day fields before the
                    // key is built.
                    time1.set(time1.monthDay, time1.month, time1.year);
                    time1.normalize(true);

                    // The key format matches holidayDates: 1-based month, no zero padding, for
                    // example 2024-3-5.
                    String nowDate = time1.year + "-" + String.valueOf(time1.month + 1) + "-" + time1.monthDay;

                    nowDate = nowDate.replaceAll("\\d{4}[-]0([-]\\d)", (time1.year - 1) + "-12" + "$1");

                    // With holiday colors on, a listed holiday takes priority over the weekend
                    // color. With them off, only the weekend rule applies.
                    if (showDateColor) {
                        if ((MonthView.holidayDates != null) && MonthView.holidayDates.contains(nowDate)) {
                            mMonthNumPaint.setColor(holidayNumColor);
                        } else {
                            if ((colNum == 6) || (colNum == 0)) {
                                mMonthNumPaint.setColor(dayNumberColorWeekend);
                            } else {
                                mMonthNumPaint.setColor(dayNumberColorNormal);
                            }
                        }
                    } else {
                        if ((colNum == 6) || (colNum == 0)) {
                            mMonthNumPaint.setColor(dayNumberColorWeekend);
                        } else {
                            mMonthNumPaint.setColor(dayNumberColorNormal);
                        }
                    }
                }
                // The selected in-month day takes the today color, overriding any holiday or
                // weekend color chosen above.
                if (hasSelection && selectedPosition == i) {
                    mMonthNumPaint.setColor(todayColor);
                }
            }

            // wn cancels the shift between cell index and day column. With week numbers (wn 0),
            // cell i spans getDayX(i-1) to getDayX(i); without them (wn -1), it spans getDayX(i)
            // to getDayX(i+1). x is the midpoint, so with 100 px columns and no week numbers, cell
            // 2 gets 300 - 50 = 250.
            int xRelativeToDay = getDayX(i - wn);
            x = xRelativeToDay -
                    (int) ((xRelativeToDay - getDayX(i - 1 - wn)) / 2);
            canvas.drawText(dayLabels[i], x, y, mMonthNumPaint);

            // Draw lunar or islamic date below the day number
            if (showLunar || showIslamic) {
                // The cell's Julian day is computed again here, for the lunar or Islamic
                // conversion.
                int weekNum = (showWeekNumbers) ? (i - 1) : i;
                /* Get lunar calendar Day */
                final String DL_Tz = BitmapUtils.getLunarCalendarType(getContext());
                final String type = BitmapUtils.getIslamicNumberType(mContext);
                final Time time0 = new Time();
                time0.setJulianDay(weekNum + mFirstJulianDay);
                time0.normalize(true);
                // When both calendars are enabled, the Islamic label is the one drawn. Islamic
                // number type "0" converts the label to Arabic numerals and uses the larger Arabic
                // number size.
                if (showIslamic) {
                    dlCode = BitmapUtils.getIslamicDate(mContext, time0.year, time0.month, time0.monthDay);
                    lunarPaint.setTextSize(lunarNumberSize);
                    lunarPaintAlt.setTextSize(lunarNumberSize);
                    if (type.equals("0")) {
                        dlCode[0] = BitmapUtils.toArabicNumerals(dlCode[0]);
                        lunarPaint.setTextSize(islamicArabicNumberSize);
                        lunarPaintAlt.setTextSize(islamicArabicNumberSize);
                    } else {
                        lunarPaint.setTextSize(lunarNumberSize);
                        lunarPaintAlt.setTextSize(lunarNumberSize);
                    }
                } else {
                    // Lunar type 0 builds a lunar date and passes the localized leap-month word.
                    // Type 1 builds a day label; a label of "1" is replaced by a short date with
                    // leading zeros removed, so 03/07 becomes 3/7.
                    switch (Integer.valueOf(DL_Tz)) {
                        case 0:
                            dlCode = BitmapUtils.getLunarDate(getContext().getResources().getString(R.string.leap),
                                    time0.year, time0.month + 1, time0.monthDay, time0.isDst == 1);
                            break;
                        case 1:
                            dlCode = BitmapUtils.getDayLabel(time0.year, time0.month + 1, time0.monthDay,
                                    time0.isDst == 1);
                            if ("1".equals(dlCode[0])) {
                                dlCode[0] = BitmapUtils.formatShortDate(
                                        BitmapUtils.getShortDateFormat(), time0.year, time0.month + 1, time0.monthDay,
                                        time0.isDst == 1);
                                dlCode[0] = dlCode[0].replaceAll("0*(\\d)[/|.|-]0*(\\d)[/|.]*", "$1/$2");
                            }
                            lunarPaint.setTextSize(lunarNumberSize);
                            lunarPaintAlt.setTextSize(lunarNumberSize);
                            break;
                        default:
                            break;
                    }
                }
                // Both locals refer to the same paint objects as the fields, so the colors set
                // here stay on lunarPaint and lunarPaintAlt for later cells.
                Paint tmpLunarPaint = lunarPaint;
                Paint tmplunarPaintAlt = lunarPaintAlt;
                if (!inMonth[i]) {
                    tmpLunarPaint.setColor(lunarColor);
                    tmplunarPaintAlt.setColor(lunarColor);
                } else {
                    // Inside the month, the label color priority is: a dlCode[1] of "holiday"
                    // first, then today, then the normal day-number color.
                    if (dlCode[1].equals("holiday")) {
                        tmpLunarPaint.setColor(lunarHolidayColor);
                        tmplunarPaintAlt.setColor(lunarHolidayColor);
                    } else if (mHasToday && todayOffset == i) {
                        tmpLunarPaint.setColor(todayColor);
                        tmplunarPaintAlt.setColor(todayColor);
                    } else {
                        tmpLunarPaint.setColor(dayNumberColor);
                        tmplunarPaintAlt.setColor(dayNumberColor);
                    }
                }
                // Arabic-numeral Islamic labels use a wider gap. y2 places the label below the
                // number by the gap plus half of the number's text size.
                int gap = lunarMonthNumberGap;
                if (showIslamic && type.equals("0")) {
                    gap = islamicArabicNumberGap;
                }
                int y2 = y + gap + monthNumTextSize / 2;
                if (smallestWidthDp > 400) {
                    canvas.drawText(dlCode[0], x, y2, tmplunarPaintAlt);
                } else {
                    canvas.drawText(dlCode[0], x, y2, tmpLunarPaint);
                }

            }
            // Clears today's bold so the cells after it are drawn regular.
            if (mMonthNumPaint.isFakeBoldText()) {
                mMonthNumPaint.setFakeBoldText(false);
            }
        }
    }

    private void drawEventIndicators(Canvas canvas) {
        // Nothing is drawn without a validated event list.
        if (eventsByDay == null) {
            return;
        }

        int dayLoopIndex = -1;
        // dayLoopIndex is the day column. realIndex adds one for inMonth when the week-number slot
        // is present.
        for (ArrayList<CalendarEvent> dayEvents : eventsByDay) {
            ++dayLoopIndex;
            if (dayEvents == null || dayEvents.size() == 0) {
                continue;
            }
            int dayEventsNum = dayEvents.size();
            int numRectangles = dayLoopIndex + 1;
            int separator = getDayX(numRectangles);
            int startX = getDayX(dayLoopIndex);
            // endX is passed as drawEventCount's x for the number, and startX as its fourth
            // argument for the circle, so the badge sits against the cell's left edge.
            int endX = startX + eventCountTextMargin;

            int todayIndexWithWeekNumber = todayIndex;
            if (showWeekNumbers) {
                ++todayIndexWithWeekNumber;
            }

            // Count badges are drawn on every day when showEventCounts is on; otherwise only the
            // selected day and today get one. Every other day gets a single dot whose color steps
            // with the number of events: 1, 2, 3, 4, then 5 or more.
            final int selectedPositionNew = getSelectedPosition();

            int realIndex = dayLoopIndex;
            if (showWeekNumbers) {
                realIndex = dayLoopIndex + 1;
            }
            boolean isCurrentMonth = inMonth[realIndex];
            if (inMonth[realIndex] != isCurrentMonth) {
                isCurrentMonth = inMonth[realIndex];
            }

            // special draw event-counts bg for "tab & select" & "today"
            if (showEventCounts || hasSelection && realIndex == selectedPositionNew
                    || mHasToday && realIndex == todayIndexWithWeekNumber) {
                eventDotPaint.setColor(isCurrentMonth ? todayColor : otherEventCountBg);
                eventCountPaint.setColor(isCurrentMonth ? selectedNumberColor : eventExtraOtherColor);
                drawEventCount(canvas, dayEventsNum, endX, startX,
                        hasSelection && realIndex == selectedPositionNew);
            } else {
            //draw event dots
                switch (dayEventsNum) {
                    case 1:
                        eventDotPaint.setColor(eventCountBg1);
                        break;
                    case 2:
                        eventDotPaint.setColor(eventCountBg2);
                        break;
                    case 3:
                        eventDotPaint.setColor(eventCountBg3);
                        break;
                    case 4:
                        eventDotPaint.setColor(eventCountBg4);
                        break;
                    default:
                        eventDotPaint.setColor(eventCountBg5);
                        break;
                }
                // Out-of-month days replace the count-based color with the other-month color.
                eventDotPaint.setColor(isCurrentMonth ? eventDotPaint.getColor() : otherEventCountBg);
                drawEventDot(canvas, startX);
            }

            // Draw stickers
            Bitmap stickerBitmap = null;
            // Each event is checked in turn. For today, a VIP match wins and ends the scan.
            // Otherwise the event's own sticker type is taken if no type has been set yet; if
            // there is still none, StickerFactory's sticker for that event is loaded, scaled, and
            // used as type 5. A later VIP match still replaces an earlier choice.
            int type = -1;
            loop:
                for (CalendarEvent presentDayEvent : dayEvents) {
                    if (realIndex == todayIndexWithWeekNumber &&
                            BadgeUpdateService.vipEventIds != null &&
                            BadgeUpdateService.vipEventIds.size() > 0) {
                        boolean isFound = false;
                        for (int id : BadgeUpdateService.vipEventIds) {
                            if (id == presentDayEvent.id) {
                                // Draw the vip event sticker on the calendar view
                                stickerBitmap = vipBitmap;
                                type = 5;
                                isFound = true;
                                break;
                            }
                        }
                        if (isFound) {
                            break loop;
                        }
                    }
                    if (type < 0 && presentDayEvent.hasSticker
                            && presentDayEvent.sticker != null
                            && presentDayEvent.sticker.stickerType > -1) {
                        type = presentDayEvent.sticker.stickerType;
                    }
                if (type < 0) {
                    // Load a sticker matching an event
                    stickerBitmap = StickerFactory.loadSticker(mContext, presentDayEvent.id);
                    if (stickerBitmap != null) {
                        stickerBitmap = StickerFactory.scaleBitmap(stickerBitmap, scaledStickerWidth, scaledStickerHeight);
                        type = 5;
                    }
                }
            }
            if (type > -1) {
                // This value is the sticker's top y: the row height minus the sticker height, so
                // stickers are bottom-aligned.
                float left = mHeight - stickerHeight;

                // x is the column's center, so the sticker's left edge starts at the middle of the
                // cell.
                float x = (getDayX(dayLoopIndex + 1) - (getDayX(dayLoopIndex + 1) - getDayX(dayLoopIndex)) / 2);

                switch (type) {
                    case 0:
                        canvas.drawBitmap(isCurrentMonth ? cakeNormalBitmap : cakeDarkBitmap, x, left, null);
                        break;
                    case 1:
                        canvas.drawBitmap(isCurrentMonth ? anniversaryNormalBitmap : anniversaryDarkBitmap, x, left, null);
                        break;
                    case 5:
                        Paint paint = null;
                        // For out-of-month days, type 5 stickers are drawn through a paint
                        // carrying StickerFactory's saturation filter with an argument of 0.
                        // In-month type 5 stickers are drawn without a paint.
                        if (!isCurrentMonth) {
                            paint = new Paint();
                            paint.setColorFilter(StickerFactory.saturationFilter(0));
                        }
                        canvas.drawBitmap(stickerBitmap, x, mHeight - stickerBitmap.getHeight(), paint);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Draws a filled circle of diameter eventCountDiameterLarge with the event count over it. The
     * circle's center x is startY plus the top margin plus the radius, and its center y is the top
     * margin plus the radius. The number's x is startX plus the text x margin, and its baseline is
     * the top margin plus the text y margin. For example, diameter 18 and margin 4 give radius 9
     * and center y 13; integer division rounds the radius of an odd diameter down.
     */
    protected void drawEventCount(
            Canvas canvas, int eventsNum, int startX, int startY, boolean selectEvent) {
        // Adjust startX by the text margin
        int adjustedX = startX + eventCountTextXMargin;
        float radius = eventCountDiameterLarge / 2;
        float cx = startY + eventCountMarginTop + radius; // Space between top
        float cy = (eventCountMarginTop + radius); // Space between top
        eventDotPaint.setAntiAlias(true);
        canvas.drawCircle(cx, cy, radius, eventDotPaint);

        // Offset the number to visually center in the dot.
        int adjustedY2 = eventCountMarginTop + eventCountTextYMargin;
        eventCountPaint.setAntiAlias(true);
        eventCountPaint.setFakeBoldText(true);
        canvas.drawText(Integer.toString(eventsNum), adjustedX, adjustedY2, eventCountPaint);
        eventCountPaint.setFakeBoldText(false);
    }

    /**
     * Draws a dot whose radius is half of eventCountDotWidth. Its center is startX + radius +
     * eventDotMarginTop across and eventDotMarginTop + radius down. For example, width 8 and
     * margin 4 place the center 8 px right and 8 px down from the cell's top-left corner.
     */
    protected void drawEventDot(Canvas canvas, int startX) {
        int adjustedX1 = startX;
        float cx1 = eventCountDotWidth / 2;
        canvas.drawCircle(adjustedX1 + cx1 + eventDotMarginTop, eventDotMarginTop + cx1, cx1, eventDotPaint);
    }

    @Override
    protected void updateSelectionBounds() {
        if (hasSelection) {
            int selectedIndex = mSelectedDay - mWeekStart;
            if (selectedIndex < 0) {
                selectedIndex += 7;
            }

            // Selection bounds subtract weekNumWidth from the width and add it back to both edges
            // whether or not week numbers are shown. For example, mWidth 700, no padding,
            // weekNumWidth 28, seven days and selected index 2 give a box width of 672, left 192 +
            // 28 = 220 and right 288 + 28 = 316.
            final int boxWidth = mWidth - 2 * mPadding - weekNumWidth;
            mSelectedLeft = (boxWidth * (selectedIndex)) / mNumDays + mPadding;
            mSelectedRight = (boxWidth * (selectedIndex + 1)) / mNumDays + mPadding;
            mSelectedLeft += weekNumWidth;
            mSelectedRight += weekNumWidth;
        }
    }

    /**
     * Maps an x coordinate to a 0-based day column, or to -1 when x is left of the days or right
     * of the right padding. For example, with mWidth 700 and no padding or week numbers, x 350
     * gives 350*7/700 = 3.5, cast to 3. An x exactly on the right edge gives mNumDays.
     */
    public int getDayAtX(float x) {
        int paddingLeft = mPadding;
        if (showWeekNumbers) {
            paddingLeft += weekNumWidth;
        }
        if (x < paddingLeft || x > mWidth - mPadding) {
            return -1;
        }

        return (int) (((x - paddingLeft) * mNumDays) /
                (mWidth - paddingLeft - mPadding));
    }

    /**
     * Given an x position relative to this view, return the
     * date that corresponds to that position.
     *
     * @param x The x position of the touch point
     * @return the time of the day clicked, or null if the point
     * is outside the range of clickable dates
     */
    @Override
    public Time getTimeAtX(float x) {
        int clickedDayPosition = getDayAtX(x);
        if (clickedDayPosition == -1) {
            return null;
        }

        // Adds the column to the first day's Julian day; for example, first day 2440590 and column
        // 2 give 2440592.
        int julianDay = mFirstJulianDay + clickedDayPosition;
        final Time t = new Time(timezone);
        // Only for the row with weeksSinceEpoch 0: earlier Julian days are moved one day later,
        // and that exact day is built from its date fields instead of through setJulianDay.
        if (weeksSinceEpoch == 0) {
            if (julianDay < 2440588) // Julian day of January 1, 1970
            {
                julianDay += 1;
            } else if (julianDay == 2440588) {
                t.set(1, 0, 1970);
                t.normalize(true);
                return t;
            }
        }
        t.setJulianDay(julianDay);
        return t;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // The action is only logged here; each branch below reacts to it separately.
        int eventAction = event.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_HOVER_MOVE:
                Logger2.d(TAG, "ACTION_HOVER_MOVE");
                break;
            case MotionEvent.ACTION_HOVER_ENTER:
                Logger2.d(TAG, "ACTION_HOVER_ENTER");
                break;
            case MotionEvent.ACTION_HOVER_EXIT:
                Logger2.d(TAG, "ACTION_HOVER_EXIT");
                break;
            default:
                Logger2.d(TAG, "Unknown hover event action. " + event);
                break;
        }

        final Context context = getContext();
        final AccessibilityManager accessibilityManager =
                (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        boolean handled = false;
        // With touch exploration on, each hover that reaches a different day sends one
        // announcement of that date, and the event is reported as handled whether or not anything
        // was sent.
        if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
            if (eventAction != MotionEvent.ACTION_HOVER_EXIT) {
                // This local shadows the static MonthView.hoverTime that the stylus popup uses.
                final Time hoverTime = getTimeAtX(event.getX());
                if ((hoverTime != null) &&
                        ((lastAccessibilityTime == null)
                                || (Time.compare(hoverTime, lastAccessibilityTime) != 0))) {
                    final Long millis = hoverTime.toMillis(true);
                    final String date = BitmapUtils.formatDateRange(context, millis, millis,
                            DateUtils.FORMAT_SHOW_DATE);
                    final AccessibilityEvent accessEvent =
                            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_NOTIFICATION_STATE_CHANGED);
                    accessEvent.getText().add(date);

                    // Events are appended only when details are shown in month cells: each title,
                    // then its time range. All-day ranges are formatted in UTC with date and year;
                    // timed ranges also show the time, in 24-hour form when the device uses it.
                    if (showDetailsInMonth && (eventsByDay != null)) {
                        // Announce events for the touched date also
                        int flags;

                        // The hovered day's column, as getTimeAtX found it. It is then used to
                        // index eventsByDay directly.
                        int column = getDayAtX(event.getX());

                        ArrayList<CalendarEvent> dayEvents = eventsByDay.get(column);
                        List<CharSequence> text = accessEvent.getText();
                        for (CalendarEvent presentDayEvent : dayEvents) {
                            text.add(presentDayEvent.getTitleText() + ". ");
                            if (presentDayEvent.allDay) {
                                flags = DateUtils.FORMAT_UTC | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_SHOW_YEAR;
                            } else {
                                flags = DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_SHOW_YEAR;
                                if (DateFormat.is24HourFormat(context)) {
                                    flags |= DateUtils.FORMAT_24HOUR;
                                }
                            }

                            String time = BitmapUtils.formatDateRange(context,
                                    presentDayEvent.startMillis, presentDayEvent.endMillis, flags);
                            text.add(time + ". ");
                        }
                    }
                    sendAccessibilityEventUnchecked(accessEvent);
                    // Remembering the announced day stops repeated announcements while the pointer
                    // stays on it.
                    lastAccessibilityTime = hoverTime;
                }
            }
            handled = true;
        } else if (event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
                && AirViewUtils.getPenSupported()) {
            // The stylus branch requires pen support. Within 500 ms of a dismissal caused by
            // movement, any hover only resets the icon and closes popups.
            if (System.currentTimeMillis() <= lastHoverTime + 500) {
                AirViewUtils.applyStylusIcon(this, "STYLUS_ICON_HOVER");
                dismissPopups(false);
            } else {
                ensureHoverHandler();
                if (eventAction == MotionEvent.ACTION_HOVER_EXIT) {
                    // Applying default icon to Stylus while hovering on background
                    AirViewUtils.applyStylusIcon(this, "STYLUS_ICON_HOVER");
                    // Leaving the view posts message 1 to the shared handler after 200 ms instead
                    // of closing popups at once. showHoverPopup removes that message when a new
                    // popup opens.
                    hoverHandler.sendEmptyMessageDelayed(1, 200);
                } else {
                    final Time hoverTime = getTimeAtX(event.getX());
                    // The popup is rebuilt only when the hovered day differs from the one shown.
                    // Hovering the same day only forwards the motion to the guide line.
                    if ((hoverTime != null) && (eventsByDay != null)
                            && (MonthView.hoverTime == null
                            || Time.compare(hoverTime, MonthView.hoverTime) != 0)) {
                        showHoverPopup(event, hoverTime);
                    } else if (guideLinePopup != null
                            && hoverTime != null
                            && MonthView.hoverTime != null
                            && Time.compare(hoverTime, MonthView.hoverTime) == 0) {
                        // Still hovering over the same day
                        guideLinePopup.hover(event);
                    }
                }
            }
        } else {
            // Any other hover goes to the default handling, and its result is returned.
            handled = super.onHoverEvent(event);
        }
        return handled;
    }

    private void showHoverPopup(MotionEvent event, Time time) {
        // Works on a copy, so normalize does not change the caller's object. The normalized millis
        // plus gmtoff give the Julian day, and subtracting the first day gives the column; the
        // caller's original object is what is stored in hoverTime later.
        Time hoverTime = new Time();
        hoverTime.set(time);
        int dayOfHover = Time.getJulianDay(hoverTime.normalize(true),
                hoverTime.gmtoff) - mFirstJulianDay;
        ArrayList<CalendarEvent> dayEvents = eventsByDay.get(dayOfHover);

        // A day without events closes any open popup instead of showing an empty list.
        if (dayEvents.isEmpty()) {
            AirViewUtils.applyStylusIcon(this, "STYLUS_ICON_HOVER");
            dismissPopups(false);
        } else {
            AirViewUtils.applyStylusIcon(this, "STYLUS_ICON_HOVER");
            // The list popup and the guide line are created once and then reused by all rows. The
            // guide line is anchored to this row's parent on every show.
            if (popupWindow == null) {
                popupWindow = new ListPopupWindow(getContext());
                popupWindow.setBackgroundDrawable(getContext().getResources()
                        .getDrawable(R.drawable.asus_airview_popup));
                AirViewUtils.updatePadding(popupWindow.getBackground());
            }

            if (guideLinePopup == null) {
                //Guild line popup
                guideLinePopup = new GuildLinePopup(getContext());
            }
            guideLinePopup.setAnchorView((View) getParent());

            final int eventCount = dayEvents.size();
            final int listPopupHorizontalPadding = AirViewUtils.getPaddingHorizontal();
            final int listPopupVerticalPadding = AirViewUtils.getPaddingVertical();
            // positionPopup sets the anchor, height, width and offsets before the adapter is
            // installed and the popup is shown.
            positionPopup(eventCount, listPopupHorizontalPadding,
                    listPopupVerticalPadding, dayOfHover);

            popupWindow.setAdapter(
                    new HoverEventsAdapter(getContext(), dayEvents));

            // Temporarily cancel pending MSG_CANCEL_STYLUS
            hoverHandler.removeMessages(1);
            // The anchor is this view's parent, as set in positionPopup. Without one the popup
            // cannot be shown, so any open popup is closed instead.
            if (popupWindow.getAnchorView() != null) {
                AirViewUtils.applyStylusIcon(this, "STYLUS_ICON_FOCUS");
                guideLinePopup.preparePopup();
                guideLinePopup.setLineVisible(true);
                if (guideLinePopup != null) {
                    // popupShown makes the guide line show only once until dismissPopups clears
                    // the flag; later hovers only move it.
                    if (!popupShown) {
                        guideLinePopup.showPopup();
                        popupShown = true;
                    }
                    guideLinePopup.hover(event);
                }

                popupWindow.show();
                // Records the shown day so further hovers on it are forwarded instead of
                // rebuilding the popup.
                MonthView.hoverTime = time;
                // ListPopupWindow creates its list view in show(), so the listeners and divider
                // are attached afterwards.
                if (popupWindow.getListView() != null) {
                    popupWindow.getListView().setOnHoverListener(new HoverItemListener(this));
                    popupWindow.getListView().setOnItemClickListener(new ItemClickListener(this, dayEvents));
                    popupWindow.getListView().setOnTouchListener(new TouchListener(this));
                    popupWindow.getListView().setDivider(dividerDrawable);
                }
            } else {
                // Unable to create popup. Applying default icon to Stylus
                AirViewUtils.applyStylusIcon(this, "STYLUS_ICON_HOVER");
                dismissPopups(false);
            }
        }

    }

    /**
     * Creates the shared handler, passing the current row, when none exists.
     */
    private void ensureHoverHandler() {
        if (hoverHandler == null) {
            hoverHandler = new HoverHandler(this);
        }
    }

    /**
     * Sizes and places the shared popup: it chooses the side of the row with more room, caps the
     * height when not all events fit, centers the popup on the hovered column within the row, and
     * sets the guide line's starting point.
     */
    private void positionPopup(final int listPopupListItems,
                               final int listPopupHorizontalPadding, final int listPopupVerticalPadding, final int hoverDay) {
        popupWindow.setAnchorView((View) getParent());
        // One scaled pixel between list items, for example 1.5 at mScale 1.5. It is truncated to
        // int when added to the item height.
        float gap = 1.0f * mScale;

        // AirViewUtils.snapScale is given the space below the row (screen height in pixels minus
        // the item margin, the row's bottom and the vertical padding) and the space above it (the
        // row's top minus the padding). The larger result wins, and a tie goes below.
        float elementsTillBottom = AirViewUtils.snapScale(
                listPopupListItems,
                (int) (AirViewUtils.getScreenHeightDp() * mScale -
                        (AirViewUtils.getItemMargin() + getBottom())
                        - listPopupVerticalPadding),
                AirViewUtils.getBubbleHeight() + (int) gap);
        float elementsTillTop = AirViewUtils.snapScale(
                listPopupListItems,
                getTop() - listPopupVerticalPadding,
                AirViewUtils.getBubbleHeight() + (int) gap);

        final boolean bottomOfRow;
        float elements;
        if (elementsTillBottom >= elementsTillTop) {
            elements = elementsTillBottom;
            bottomOfRow = true;
        } else {
            elements = elementsTillTop;
            bottomOfRow = false;
        }

        // All events fit, so the popup wraps its content
        final boolean wrapContent = elements >= listPopupListItems;

        // Calculate list popup height;
        int popupHeight = (int) (AirViewUtils.getBubbleHeight() * elements + gap * (elements - 1.0f));
        // Height used when not all events fit. For example, item height 40, gap 1 and 3 elements
        // give 40*3 + 1*2 = 122, plus the vertical padding.
        if (wrapContent) {
            popupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
        } else {
            popupWindow.setHeight(popupHeight + listPopupVerticalPadding);
        }

        final int altY;
        final int yPopUp;
        // Two vertical offsets are computed for the chosen side; when the popup opens above, both
        // also subtract the popup height and the row height. altY is used except on device models
        // whose name contains either of two fixed substrings, which use yPopUp.
        if (bottomOfRow) {
            altY = -(AirViewUtils.getItemSpacing() - getBottom()) -
                    (listPopupVerticalPadding / 2);
            yPopUp = getBottom() - listPopupVerticalPadding / 2;

        } else {
            altY = -(AirViewUtils.getItemSpacing() - getBottom()) -
                    (listPopupVerticalPadding / 2) - popupHeight - mHeight;
            yPopUp = getBottom() - popupHeight - mHeight - listPopupVerticalPadding / 2;
        }
        int yP =altY;
        if(Build.MODEL.contains("P01M")||Build.MODEL.contains("P01T")) {
            yP =yPopUp;
        }
        popupWindow.setVerticalOffset(yP);
        popupWindow.setWidth(popupWidth);

        int offsetX = 0;
        int left = 0;
        if (showWeekNumbers) {
            left = weekNumWidth + mPadding;
        } else {
            left = mPadding;
        }
        final int columnsCount = mNumDays;
        // Column width for placing the popup; for example, mWidth 700 with no week numbers or
        // padding gives 100. The popup is centered on the hovered column and then clamped into the
        // row: hoverDay 6 with a 240 px popup gives 600 + 50 - 120 = 530, clamped to 700 - 240 =
        // 460.
        final int columnsPerPopUp = (mWidth - left) / columnsCount;
        offsetX = left + hoverDay * columnsPerPopUp
                + (columnsPerPopUp / 2) - (popupWidth / 2);
        if (offsetX > mWidth - popupWidth) {
            offsetX = mWidth - popupWidth;
        } else if (offsetX < 0) {
            offsetX = 0;
        }
        popupWindow.setHorizontalOffset(offsetX);

        // The guide line starts at the popup's horizontal center plus the item padding. Vertically
        // it starts at the row's bottom plus the item margin, or one row height higher when the
        // popup opens above.
        final int guideX = Math.max(0, offsetX) + (popupWidth / 2);
        final int guideLineOffset = AirViewUtils.getItemPadding();
        final int guideLineStartX = guideLineOffset + guideX;
        final int guideLineStartY = bottomOfRow ?
                AirViewUtils.getItemMargin() + getBottom()
                : AirViewUtils.getItemMargin() + getBottom() - mHeight;
        guideLinePopup.setPilotPoint(guideLineStartX, guideLineStartY);

        Logger2.d(TAG, "listPopup horizontal padding: " + listPopupHorizontalPadding +
                "\nlistPopup vertical padding: " + listPopupVerticalPadding +
                "\n[Dimen] listPopup item height: " + AirViewUtils.getBubbleHeight() +
                "\nlistPopup height = " + popupHeight +
                "\nbottomEventCount = " + elementsTillBottom +
                "\ntopEventCount = " + elementsTillTop +
                "\ndisplay listPopup at bottom: " + bottomOfRow +
                "\ndisplay listPopup with wrap content: " + wrapContent +
                "\ndisplay event count = " + elements +
                "\nguildPopup startX = " + guideLineStartX +
                "\nguildPopup startY = " + guideLineStartY);
    }


    /**
     * Stores the column under x and redraws. A point outside the day columns stores -1, which
     * draws no highlight.
     */
    public void setClickedDay(float x) {
        clickedDay = getDayAtX(x);
        invalidate();
    }

    public void clearClickedDay() {
        clickedDay = -1;
        invalidate();
    }

    /**
     * Marks the shared sizes as stale, so the next initView of any row reloads them.
     */
    public static void invalidateSettings() {
        settingsDirty = true;
    }

    /**
     * Restores the hard-coded base sizes, the inherited height and week-name fields and a zero
     * mScale, then calls reloadResources. initView's reload and in-place scaling then start from
     * these values.
     */
    private void resetDefaults(Context context) {
        monthNumTextSize = 32;
        eventTextSizeSmall = 12;
        eventTitleTextSize = 14;
        weekNumTextSize = 12;
        dayNumberMarginTop = 4;
        dayNumberMarginBottom = 4;
        dayNumberMarginSide = 4;
        dayNumberPadding = 8;
        dayNumberHeight = 32;
        eventDotPadding = 6;
        basePadding = 0;
        dayNumberMargin = 4;
        dayNumberTopOffset = 4;
        gridLineWidth = 1;
        eventBarHeightSmall = 50;
        eventBarWidthSmall = 38;
        eventBarMarginSmall = 11;
        eventBarMargin = 16;
        eventDotSize = 10;
        extraStrokeWidth = 2;
        eventDotMargin = 8;
        eventCountMarginSmall = 4;
        eventCountMargin = 6;
        eventCountDiameter = 5;
        weekNumWidth = 24;
        stickerWidth = 20;
        stickerHeight = 20;
        scaledStickerWidth = (int) (stickerWidth * stickerScale);
        scaledStickerHeight = (int) (stickerHeight * stickerScale);
        mScale = 0;
        DEFAULT_HEIGHT = 32;
        MIN_HEIGHT = 10;
        DAY_SEPARATOR_WIDTH = 1;
        MINI_DAY_NUMBER_TEXT_SIZE = 14;
        weekNameTextSize = 12;
        weekNameHeight = 18;
        weekNameMargin = 2;
        weekNameExtra = 4;
        reloadResources(context);
    }
}
