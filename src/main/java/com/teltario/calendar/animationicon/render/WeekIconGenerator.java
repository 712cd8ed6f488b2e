/*
 * Renders a calendar-style icon bitmap: a scaled background, a large black number, and a coloured
 * subtitle whose height depends on today's weekday. It adds translucent diagonal shading behind
 * the digits and a bottom rule. The shading comes from one IconOutline per digit column, built on
 * the drawn bitmap, whose scanlines are stroked; for two digits, touching spans are merged. The
 * icon size is cached in a static field, and the text ratio and weekday offset are statics
 * rewritten by each createWeekIcon call.
 */
package com.teltario.calendar.animationicon.render;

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
import android.util.Log;

import com.teltario.calendar.R;

import java.io.File;
import java.util.List;

public class WeekIconGenerator {

    /**
     * Fraction of size that the subtitle is lifted by; each call sets it from the weekday resource
     * divided by 192.
     */
    private static double weekOffset=0;
    private static double subtitleBaseline=46.0/192;
    private static double textSizeRatio=44.0/256;
    /**
     * Cached icon edge length in pixels; 0 means it has not been loaded yet.
     */
    private static int defaultSize = 0;
    private static final int accentColor = Color.argb(255, 255, 169, 171);

    // Draws the icon with the number, the subtitle and the shading lines of the number
    public static Bitmap createWeekIcon(Context context, String number, String subtitle) {

        // Resource integer over 64: for example, 11 makes the subtitle text 11/64 of the icon
        // size.
        textSizeRatio=(double)context.getResources().getInteger(R.integer.week_date_percient)/64.0;
        Time now = new Time();
        now.setToNow();
        switch(now.weekDay){
            case Time.SUNDAY:weekOffset = (double)context.getResources().getInteger(R.integer.week_date_offset0)/192.0;break;
            case Time.MONDAY:weekOffset = (double)context.getResources().getInteger(R.integer.week_date_offset1)/192.0;break;
            case Time.TUESDAY:weekOffset = (double)context.getResources().getInteger(R.integer.week_date_offset2)/192.0;break;
            case Time.WEDNESDAY:weekOffset = (double)context.getResources().getInteger(R.integer.week_date_offset3)/192.0;break;
            case Time.THURSDAY:weekOffset = (double)context.getResources().getInteger(R.integer.week_date_offset4)/192.0;break;
            case Time.FRIDAY:weekOffset = (double)context.getResources().getInteger(R.integer.week_date_offset5)/192.0;break;
            case Time.SATURDAY:weekOffset = (double)context.getResources().getInteger(R.integer.week_date_offset6)/192.0;break;
            default:break;
        }
        int size = getIconSize(context);
        Bitmap bmBackground = BitmapFactory.decodeResource(context.getResources(), R.mipmap.calendar_bg,null);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bmBackground, size, size, false);
        // Canvas needs a mutable ARGB_8888 bitmap. Being a separate copy, it also survives the
        // recycling of the source bitmaps at the end.
        Bitmap bitmap = resizedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);

        // Paint number
        Paint numberPaint = createTextPaint((float) (size * 0.46875), Color.BLACK);
        // Exact Color.BLACK matters: IconOutline matches pixels equal to black, which the glyph
        // interior gives but its anti-aliased edges do not.
        Rect numberBound = new Rect();
        numberPaint.getTextBounds(number, 0, number.length(), numberBound);
        // Centred at size / 2. The baseline is half the bounds height (integer division) below
        // 0.578125 of size: size 192 and height 66 give 111 + 33 = 144.
        canvas.drawText(number, size / 2, (float) (numberBound.height() / 2)+(float) (size*0.578125) , numberPaint);

        // Paint subtitle
        Paint subtitlePaint = createTextPaint((float) (size * textSizeRatio), accentColor);
        Rect subtitleBound = new Rect();
        subtitlePaint.getTextBounds(subtitle, 0, subtitle.length(), subtitleBound);
        // Centres a box of the text's bounds height in a band 41/192 of size tall that ends at
        // 46/192, then raises it by weekOffset. Size 192, height 25 and offset 0 give 46 - 8 = 38.
        canvas.drawText(subtitle, size / 2, (float) (size * subtitleBaseline - (size * (41.0 / 192) - (double) subtitleBound.height()) / 2.0 - size * weekOffset), subtitlePaint);

        Paint guidePaint = createGuidePaint();
        int count = number.length();
        IconOutline[] outlines = new IconOutline[count];
        // Column i spans [i*size/count, (i+1)*size/count), so two digits at size 192 give [0, 96)
        // and [96, 192). number must be non-empty, since outlines[0] is read.
        for (int i = count - 1; i >= 0; i--) {
            outlines[i] = new IconOutline(context, bitmap, i * size / count, (i + 1) * size / count);
            outlines[i].collectScanlines(bitmap, guidePaint);
        }
        List leftA = outlines[0].scanlines;
        if (count > 1) {
            List rightA = outlines[1].scanlines;
            int ia = 0;
            int ib = 0;
            // su and eu are the first and last rows covered by both lists. Rows are consecutive,
            // so after these loops ia and ib both point at row su + 1.
            int su=(int)Math.max(((Scanline)leftA.get(0)).y,((Scanline)rightA.get(0)).y);
            int eu=(int)Math.min(((Scanline)leftA.get(leftA.size()-1)).y,((Scanline)rightA.get(rightA.size()-1)).y);
            for(ia = 0; ((Scanline)leftA.get(ia)).y <= su ; ia++) ;
            for(ib = 0; ((Scanline)rightA.get(ib)).y <= su ; ib++) ;
            boolean drawn=false;
            try {
                // Merge overlapping scanlines of the two digits into the left one
                for (int i = su; i < eu; i++,ia++,ib++) {
                    // Touching or overlapping spans would darken twice under translucent paint.
                    // The left span is therefore widened to the right span's endX and the right
                    // span is nulled: left end 98 with right span 95..130 becomes one span ending
                    // at 130.
                    if (((Scanline) leftA.get(ia)).endX >= ((Scanline) rightA.get(ib)).startX) {
                        if (!drawn) {
                            // Drawn once, on the first merged row: the diagonal from the left
                            // digit's topStart to that row's span end.
                            canvas.drawLine(outlines[0].topStart.x, outlines[0].topStart.y, ((Scanline) leftA.get(ia)).endX, ((Scanline) leftA.get(ia)).y, guidePaint);
                            drawn = true;
                        }
                        ((Scanline) leftA.get(ia)).endX = ((Scanline) rightA.get(ib)).endX;
                        rightA.set(ib, null);
                    }
                }
            } catch (Exception e) {
                // Any exception ends merging early; spans merged so far stay merged and drawing
                // continues.
                Log.d("nokiaddt", "this is normal exception," + e.toString());
            }

            for (Object o: rightA){
                Scanline s = (Scanline)o;
                if ( o != null) canvas.drawLine(s.startX, s.y, s.endX, s.y, guidePaint);
            }
            canvas.drawLine(outlines[1].topStart.x, outlines[1].topStart.y, outlines[1].topEnd.x, outlines[1].topEnd.y, guidePaint);
        } else {
            canvas.drawLine(outlines[0].topStart.x, outlines[0].topStart.y, outlines[0].topEnd.x, outlines[0].topEnd.y, guidePaint);
        }

        for (Object o: leftA) {
            Scanline s = (Scanline)o;
            canvas.drawLine(s.startX, s.y, s.endX, s.y, guidePaint);
        }

        // Bottom line
        Bitmap bottomLine = BitmapFactory.decodeResource(context.getResources(), R.mipmap.calendar_line);
        // Scales the line by size over the background's original width, with a minimum height of
        // 2. A 384-wide background, a 3-high line and size 192 give a height of 1, raised to 2.
        int lineHeight = ((bottomLine.getHeight() * size)/bmBackground.getWidth())<2?2:(bottomLine.getHeight() * size)/bmBackground.getWidth();
        Bitmap resizedLineBitmap = Bitmap.createScaledBitmap(bottomLine, ((bottomLine.getWidth() * size)/bmBackground.getWidth()), lineHeight, false);
        canvas.drawBitmap(resizedLineBitmap, 0,
                (float) (size*0.578125)+resizedLineBitmap.getHeight()/ 2, null);
        bmBackground.recycle();
        resizedBitmap.recycle();
        bottomLine.recycle();
        resizedLineBitmap.recycle();
        return bitmap;
    }


    private static Paint createTextPaint(float size, int color) {
        Paint numberPaint = new Paint();
        numberPaint.setTextSize(size);
        numberPaint.setColor(color);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        // Set after setFlags, which replaces the whole flag set and would clear fake bold.
        numberPaint.setFakeBoldText(true);
        Typeface typeface = null;
        // Uses the DroidSans file in bold. A missing file, or a RuntimeException while loading it,
        // falls back to bold sans-serif.
        if (new File("/system/fonts/DroidSans.ttf").exists()) {
            try {
                typeface = Typeface.create(Typeface.createFromFile("/system/fonts/DroidSans.ttf"), Typeface.BOLD);
            } catch (RuntimeException e) {
                Log.w("nokiaddt", "Unable to load default font by path.");
                typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
            }
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        if (typeface != null) {
            numberPaint.setTypeface(typeface);
        }
        return numberPaint;
    }

    // Translucent black paint for the shading lines
    private static Paint createGuidePaint() {
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        // 2560 / 100 gives an alpha of 25 out of 255. It is set after setColor, which would
        // otherwise leave black's 255.
        p.setAlpha(10 * 256 / 100);
        return p;
    }

    public static float dpToPixels(Context context, float dp) {
        // 160 dpi is one pixel per dp, so 24 dp at 480 dpi gives 72 pixels.
        return context.getResources().getDisplayMetrics().densityDpi * (dp / 160.0F);
    }

    public static int getIconSize(Context context) {
        // Computed on the first call and shared by every later call, including IconOutline's
        // repeated lookups. A missing resource or drawable falls back to 96.
        if (defaultSize == 0) {
            try {
                defaultSize = loadDrawable(context, R.mipmap.calendar_bg).getIntrinsicHeight();
            } catch (Resources.NotFoundException e) {
                Log.e("Calendar", "Impossible, there is no app icon!!");
                defaultSize = 96;
            } catch(NullPointerException e) {
                Log.e("Calendar", "Impossible, there is no app icon!!!");
                defaultSize = 96;
            }
            Log.d("nokiaddt", "defaultSize=" + defaultSize);
        }
        return defaultSize;
    }

    private static Drawable loadDrawable(Context context, int resId) {
        // Loads the resource variant for the fixed 640 dpi density, whatever the device's own
        // density is.
        Drawable drawable = context.getResources().getDrawableForDensity(resId,
                getTargetDensity());
        return drawable;
    }

    private static int getTargetDensity() {
        return 640;
    }

    /**
     * Load the app icon.
     *
     * @return the app icon in {@link Bitmap}.
     */
    public static Bitmap getAppIconBitmap(Context context) {
        Drawable appIconDrawable = loadDrawable(context, R.mipmap.app_icon_release);
        Bitmap appIconBitmap = null;
        if (appIconDrawable != null) {
            // A BitmapDrawable's own bitmap is returned as is. Other drawables are rendered at
            // their intrinsic size into a new ARGB_8888 bitmap, and a null drawable gives null.
            if (appIconDrawable instanceof BitmapDrawable) {
                appIconBitmap = ((BitmapDrawable) appIconDrawable).getBitmap();
            } else {
                appIconBitmap = Bitmap.createBitmap(appIconDrawable.getIntrinsicWidth(),
                        appIconDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                final Canvas canvas = new Canvas(appIconBitmap);
                appIconDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                appIconDrawable.draw(canvas);
            }
        }
        return appIconBitmap;
    }
}
