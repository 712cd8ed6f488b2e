/*
 * Draws a dated calendar launcher icon. It scales the background image to a fixed icon size,
 * paints the day number in black and the weekday label in the date colour, then builds one
 * EdgeColumn per digit to find the digit outlines. It paints translucent black row lines along
 * those outlines to form a shadow, then overlays a scaled divider image. The icon size is looked
 * up once and cached in a static field that every EdgeColumn also reads, and each
 * createShadowedIcon call rewrites the weekday offset and date scale fields. getDefaultIcon
 * supplies a plain fallback bitmap.
 */
package com.teltario.calendar.animationicon.icon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;

import com.teltario.calendar.R;

import java.io.File;
import java.util.List;

public class IconRenderer {
    /**
     * Fraction of the icon size by which the weekday label is raised; each render replaces it with
     * the resource for today's weekday divided by 192.
     */
    private static double weekOffset = 0;
    /**
     * Weekday baseline as a fraction of the icon size, e.g. 46 px on a 192 px icon.
     */
    private static double dateBaseline = 0.23958333333333334;
    /**
     * Weekday text size as a fraction of the icon size; each render overwrites it with a resource
     * integer over 64, so a value of 11 gives 11/64.
     */
    private static double dateTextScale = 0.171875;
    /**
     * Cached icon size in pixels; zero means it has not been computed yet.
     */
    private static int defaultSize = 0;
    private static final int dateColor = Color.argb(255, 255, 169, 171);// 0xFFFFA9AB;

    /**
     * left is drawn as the large black number and split into one shadow column per character, and
     * right is the weekday label; an empty left makes a zero-length column array, so reading
     * column 0 throws ArrayIndexOutOfBoundsException.
     */
    public static Bitmap createShadowedIcon(Context context, String left, String right) {
        Resources res = context.getResources();

        dateTextScale = res.getInteger(R.integer.week_date_percient) / 64.0;

        Time now = new Time();
        now.setToNow();
        // Time.weekDay runs 0 to 6 starting on Sunday, so each day reads its own offset resource;
        // any other value keeps the previous offset.
        switch (now.weekDay) {
            case 0:
                weekOffset = res.getInteger(R.integer.week_date_offset0) / 192.0;
                break;
            case 1:
                weekOffset = res.getInteger(R.integer.week_date_offset1) / 192.0;
                break;
            case 2:
                weekOffset = res.getInteger(R.integer.week_date_offset2) / 192.0;
                break;
            case 3:
                weekOffset = res.getInteger(R.integer.week_date_offset3) / 192.0;
                break;
            case 4:
                weekOffset = res.getInteger(R.integer.week_date_offset4) / 192.0;
                break;
            case 5:
                weekOffset = res.getInteger(R.integer.week_date_offset5) / 192.0;
                break;
            case 6:
                weekOffset = res.getInteger(R.integer.week_date_offset6) / 192.0;
                break;
        }

        int iconSize = getIconSize(context);

        // retrieve the source shadow bitmap
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.calendar_bg, null);
        // convert to icon size version, and setup our canvas
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, iconSize, iconSize, false);
        // The scaled copy must be mutable and ARGB_8888 so the Canvas can draw on it and
        // EdgeColumn can read exact pixel colours back.
        Bitmap canvasBitmap = scaledBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(canvasBitmap);

        // prepare our shadow painting and scan algorithm
        Paint paletteNormal = createTextPaint((float) (iconSize * 0.46875), Color.BLACK);
        Rect rect = new Rect();
        paletteNormal.getTextBounds(left, 0, left.length(), rect);
        canvas.drawText(left, iconSize / 2, (rect.bottom - rect.top) / 2 + iconSize * 0.578125f, paletteNormal);

        Paint palette = createTextPaint((float) (iconSize * dateTextScale), dateColor);
        Rect rect2 = new Rect();
        palette.getTextBounds(right, 0, right.length(), rect2);
        // The baseline starts at dateBaseline, is shifted by half the gap between a
        // 0.2135-icon-height box and the measured text height, then raised by weekOffset; on a 192
        // px icon with 20 px text and zero offset: 46 - (41 - 20)/2 = 35.5.
        canvas.drawText(right,
                iconSize / 2,
                (float) (iconSize * dateBaseline - (iconSize * 0.21354166666666666 - rect2.height()) / 2.0 - iconSize * weekOffset),
                palette);

        Paint paint = createShadowPaint();

        final int columnCount = left.length();
        final EdgeColumn[] columns = new EdgeColumn[columnCount];
        for (int i = columnCount - 1; i >= 0; i--) {

            // Each column covers an equal slice of the width, e.g. x 0..96 and 96..192 for two
            // characters on 192 px; the columns scan canvasBitmap after both texts are drawn, so
            // they see the black digit pixels.
            int startX = iconSize * i / columnCount;
            int endX = iconSize * (i + 1) / columnCount;
            columns[i] = new EdgeColumn(context, canvasBitmap, startX, endX);
            columns[i].scanSpans(canvasBitmap, paint);
        }

        // get references to the first column's spans
        final List<EdgeSpan> spans_ = columns[0].spans;

        // if there's a second column, join it into the first one
        if (columnCount > 1) {

            // get references to spans in the first and second columns
            final List<EdgeSpan> spans2 = columns[1].spans;

            // compute the vertical span for the union of the first two columns
            int startY = Math.max(spans_.get(0).y, spans2.get(0).y);
            // Only rows present in both span lists can be merged, from the later of the two first
            // rows to the earlier of the two last rows.
            int endY = Math.min(spans_.get(spans_.size() - 1).y, spans2.get(spans2.size() - 1).y);

            // compute span indices for vertical position of each span list
            int spanIndex0 = 0;
            // Both indices are moved to the first span below startY; each list holds one span per
            // consecutive row, so the indices then point at the same pixel row and stay aligned as
            // both step by one.
            int spanIndex2 = 0;
            while (spans_.get(spanIndex0).y <= startY)
                spanIndex0++;
            while (spans2.get(spanIndex2).y <= startY)
                spanIndex2++;

            boolean drawEdge = false;
            try {
                // Where a left-column span reaches the start of the right-column span on the same
                // row, the left span is stretched over the right one and the right entry is nulled
                // so it is drawn only once; the first such row also gets a line from the left
                // column's top point.
                while (startY < endY) {

                    // if first column span overlaps second column span to the right, merge and remove it
                    if (spans_.get(spanIndex0).endX >= spans2.get(spanIndex2).startX) {
                        if (!drawEdge) {
                            drawEdge = true;

                            canvas.drawLine(columns[0].topPoint.x, columns[0].topPoint.y, spans_.get(spanIndex0).endX,
                                    spans_.get(spanIndex0).y, paint);
                        }

                        spans_.get(spanIndex0).endX = spans2.get(spanIndex2).endX;
                        spans2.set(spanIndex2, null);
                    }
                    spanIndex0++;
                    spanIndex2++;
                    startY++;
                }
            } catch (Exception e) {
                // Any exception, such as stepping past the end of either list, ends the merge;
                // rows merged so far are kept.
                Log.d("animicon", "this is normal exception," + e.toString());
            }

            // Right-column spans not merged above are drawn on their own; nulled entries are
            // skipped.
            for (final EdgeSpan span : spans2)
                if (span != null)
                    canvas.drawLine(span.startX, span.y, span.endX, span.y, paint);

            // The right column is closed with a line from its top point to its bottom point; the
            // left column gets this line only in the single-column case.
            canvas.drawLine(
                    columns[1].topPoint.x,
                    columns[1].topPoint.y,
                    columns[1].bottomPoint.x,
                    columns[1].bottomPoint.y,
                    paint);
        } else {
            // connect the top and bottom points of the only column
            canvas.drawLine(
                    columns[0].topPoint.x,
                    columns[0].topPoint.y,
                    columns[0].bottomPoint.x,
                    columns[0].bottomPoint.y,
                    paint);
        }

        // The left column's spans, including merged widths, are painted last; where lines overlap,
        // the 25/255 black layers add up and the shadow looks darker.
        for (final EdgeSpan span : spans_)
            canvas.drawLine(span.startX, span.y, span.endX, span.y, paint);

        Bitmap line = BitmapFactory.decodeResource(context.getResources(), R.mipmap.calendar_line);
        // The divider is scaled by the same ratio as the background, iconSize over the original
        // background width, with a minimum height of 2 px; e.g. a 4 px line from a 768 px
        // background on a 192 px icon gives 1 px, which is raised to 2.
        int height = line.getHeight() * iconSize / bitmap.getWidth();
        if (height < 2) {
            height = 2;
        }
        Bitmap new_line = Bitmap.createScaledBitmap(line, line.getWidth() * iconSize / bitmap.getWidth(), height, false);
        // The divider is drawn from x 0, at half its height below the day-number anchor of
        // 0.578125 of the icon size.
        canvas.drawBitmap(new_line, 0, iconSize * 0.578125f + new_line.getHeight() / 2, null);
        // Intermediate bitmaps are recycled; only canvasBitmap is returned to the caller.
        bitmap.recycle();
        scaledBitmap.recycle();
        line.recycle();
        new_line.recycle();
        return canvasBitmap;

    }


    /**
     * Centre alignment makes the x passed to drawText the middle of the text; setFlags replaces
     * all flags with anti-aliasing only.
     */
    private static Paint createTextPaint(final float textSize, final int color) {
        Paint palette = new Paint();

        palette.setTextSize(textSize);
        palette.setColor(color);
        palette.setTextAlign(Paint.Align.CENTER);
        palette.setFlags(Paint.ANTI_ALIAS_FLAG);
        palette.setFakeBoldText(true);

        /* try the default font by path, fall back to bold sans serif */
        Typeface tf = null;
        // A bold typeface is built from the system font file when that file exists; a
        // RuntimeException while loading and a missing file both fall back to bold sans serif.
        if (new File("/system/fonts/DroidSans.ttf").exists()) {
            try {
                    final String defaultFontTypefacePath = "/system/fonts/DroidSans.ttf";
                    tf = Typeface.createFromFile(defaultFontTypefacePath);
                    tf = Typeface.create(tf, Typeface.BOLD);
                } catch (RuntimeException e) {
                    Log.w("animicon", "Unable to load default font by path.");
                    tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
                }
        } else {
            tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        if (tf != null) {
            palette.setTypeface(tf);
        }

        return palette;
    }

    /**
     * Black at alpha 25 of 255, about 10 percent opacity, so each shadow line is faint.
     */
    private static Paint createShadowPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAlpha(25);
        return paint;
    }

    /**
     * densityDpi over the 160 dpi baseline, e.g. 10 dp at 480 dpi gives 30 px.
     */
    public static float dpToPx(final Context context, final float dp) {
        final DisplayMetrics info = context.getResources().getDisplayMetrics();
        return info.densityDpi * (dp / 160.0F);
    }

    /**
     * Takes the intrinsic height of the background at the fixed density from getDensity, reads it
     * once and caches it statically, so later calls ignore context; a missing resource or a null
     * drawable gives 96, and a height of 0 is looked up again on the next call.
     */
    public static int getIconSize(Context context) {
        if (defaultSize == 0) {
            try {
                Drawable icon = getDensityDrawable(context, R.mipmap.calendar_bg);
                defaultSize = icon.getIntrinsicHeight();
            } catch (Resources.NotFoundException e) {
                Log.e("Calendar", "Impossible, there is no app icon!!");
                defaultSize = 96;
            } catch (NullPointerException e) {
                Log.e("Calendar", "Impossible, there is no app icon!!!");
                defaultSize = 96;
            }

            Log.d("animicon", "defaultSize=" + defaultSize);
        }

        return defaultSize;
    }

    private static Drawable getDensityDrawable(Context context, int id) {
        final Resources resources = context.getResources();

        int density = getDensity();
        Drawable drawable = resources.getDrawableForDensity(id, density);

        return drawable;
    }

    /**
     * Always returns DENSITY_XXXHIGH, so neither the icon size nor the default icon depends on the
     * device's density.
     */
    private static int getDensity() {
        return DisplayMetrics.DENSITY_XXXHIGH;
    }

    /**
     * Returns the app icon at that density as a bitmap: a BitmapDrawable's own bitmap, or
     * otherwise the drawable rendered at its intrinsic size into a new ARGB_8888 bitmap; returns
     * null when no drawable is found.
     */
    public static Bitmap getDefaultIcon(Context context) {
        Bitmap srcBmp = null;
        Drawable drawable = context.getResources().
                getDrawableForDensity(R.mipmap.app_icon_release, getDensity());
        if (drawable != null) {
            if (drawable instanceof BitmapDrawable) {
                srcBmp = ((BitmapDrawable) drawable).getBitmap();
            } else {
                srcBmp = Bitmap.createBitmap(
                        drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(),
                        Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(srcBmp);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
        }
        return srcBmp;
    }
}
