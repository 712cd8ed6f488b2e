/*
 * Keeps process-wide sizing state for hover popup lists of events. setUp fills the pen flag, the
 * screen height in dp, item spacing, padding and margin, and the measured height of one bubble
 * row, and the getters hand those values back. Every field is static and reads 0 or false until
 * its setter or setUp has run, so setUp must come before any read. snapScale caps a zoom scale by
 * how many item heights fit the screen, and applyStylusIcon sets a stylus icon on a view by
 * reflection.
 */
package com.teltario.airview;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.android.calendar.Logger2;
import com.teltario.calendar.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AirViewUtils {

    private static float screenHeightDp = 0;

    private static int preferredLayoutWidth = 0;
    private static int preferredLayoutHeight = 0;
    private static int itemSpacing = 0;
    private static int itemPadding = 0;
    private static int itemMargin = 0;

    private static float bubbleScale = 0;
    private static int bubbleHeight = 0;
    private static int paddingHorizontal = 0;
    private static int paddingVertical = 0;

    private static boolean penSupported = false;

    /**
     * Caps scale at the smaller of screenHeight / itemHeight and 3.5. Scales at or under the cap
     * pass through, and larger ones fall to the cap as rounded by roundToHalf. Example: 700 / 280
     * = 2.5, so scale 3.0 returns 2.5 while scale 2.0 returns 2.0. An itemHeight of 0 with a
     * positive screenHeight gives an infinite ratio, so the cap becomes 3.5.
     */
    public static float snapScale(float scale, int screenHeight, int itemHeight) {
        float scaleWeekView = (float) screenHeight / (float) itemHeight;
        float maxScale = Math.min(scaleWeekView, 3.5f);

        if (scale <= maxScale) {
            return scale;
        }
        return roundToHalf(maxScale);
    }

    /**
     * Keeps the whole part and adds .5 when the fraction is at least .5; otherwise it first steps
     * down one whole. So 3.7 gives 3.5 and 2.3 gives 1.5.
     */
    private static float roundToHalf(float value) {
        double decimal = value - (int) value;
        if (decimal >= 0.5f) {
            return ((int) value + 0.5f);
        } else {
            return ((int) value - 1 + 0.5f);
        }
    }

    /**
     * Horizontal padding is the sum of the drawable's left and right padding, and vertical padding
     * is the sum of top and bottom. A null drawable keeps the earlier values.
     */
    public static void updatePadding(Drawable air_view_bubble_bg) {
        if (air_view_bubble_bg != null) {
            Rect rect = new Rect();
            air_view_bubble_bg.getPadding(rect);
            int paddingH = rect.left + rect.right;
            int paddingV = rect.top + rect.bottom;
            if (paddingHorizontal != paddingH) {
                paddingHorizontal = paddingH;
            }
            if (paddingVertical != paddingV) {
                paddingVertical = paddingV;
            }
        }
    }

    public static int getPaddingHorizontal() {
        return paddingHorizontal;
    }

    public static int getPaddingVertical() {
        return paddingVertical;
    }

    /** What a screen with hover lists sets up: the pen, the screen height and the bubbles' sizes. */
    public static void setUp(Context context) {
        detectPen(context);
        updateScreenHeight(context);
        setItemSpacing(context.getResources().getDimensionPixelSize(R.dimen.air_view_item_spacing));
        setItemPadding(context.getResources().getDimensionPixelSize(R.dimen.air_view_item_padding));
        setItemMargin(context.getResources().getDimensionPixelSize(R.dimen.air_view_item_margin));
        // The display density serves as the scale, and updateBubbleHeight uses it as its cache
        // key.
        updateBubbleHeight(context, context.getResources().getDisplayMetrics().density);
    }

    public static boolean detectPen(Context context) {
        PackageManager packageManager = context.getPackageManager();
        penSupported = packageManager.hasSystemFeature("asus.hardware.pen");
        return packageManager != null && penSupported;
    }

    public static boolean getPenSupported() {
        return penSupported;
    }

    public static void updateScreenHeight(Context context) {
        if (context != null) {
            Configuration configuration = context.getResources().getConfiguration();
            screenHeightDp = configuration.screenHeightDp;
        }
    }

    public static float getScreenHeightDp() {
        return screenHeightDp;
    }

    public static void setPreferredLayoutWidth(int x) {
        if (preferredLayoutWidth != x) {
            preferredLayoutWidth = x;
        }
    }

    public static int getPreferredLayoutWidth() {
        return preferredLayoutWidth;
    }

    public static void setPreferredLayoutHeight(int y) {
        if (preferredLayoutHeight != y) {
            preferredLayoutHeight = y;
        }
    }

    public static int getPreferredLayoutHeight() {
        return preferredLayoutHeight;
    }

    public static void setItemSpacing(int value) {
        if (itemSpacing != value) {
            itemSpacing = value;
        }
    }

    public static int getItemSpacing() {
        return itemSpacing;
    }

    public static void setItemPadding(int padding) {
        if (itemPadding != padding) {
            itemPadding = padding;
        }
    }

    public static int getItemPadding() {
        return itemPadding;
    }

    public static void setItemMargin(int margin) {
        if (itemMargin != margin) {
            itemMargin = margin;
        }
    }

    public static int getItemMargin() {
        return itemMargin;
    }

    /**
     * Inflates and measures the bubble row only when scale differs from the last one seen, so
     * repeat calls with the same density do no layout work. bubbleScale is stored before
     * measuring, so a row that measures 0 high keeps the old bubbleHeight and is not retried for
     * that scale.
     */
    public static void updateBubbleHeight(Context context, float scale) {
        if (context != null) {
            if (bubbleScale != scale) {
                bubbleScale = scale;
            } else {
                return;
            }

            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.air_view_bubble_event_item, null);
            // A 0 measure spec is UNSPECIFIED, so the row takes its own wanted height with no
            // parent limit.
            view.measure(0, 0);
            int height = view.getMeasuredHeight();
            if (height > 0) {
                bubbleHeight = height;
            }
        }
    }

    public static int getBubbleHeight() {
        return bubbleHeight;
    }

    /**
     * Reads a public static int field of View named by stylusIconFieldStr. When that value is
     * nonzero, it calls setPreferredStylusIcon(int) with it on the view's class. A missing field
     * or method, or a field that is not a static Integer, ends in a debug log and leaves the view
     * unchanged.
     */
    public static void applyStylusIcon(View defPageGoToView, String stylusIconFieldStr) {
        try {
            Field stylusIconField = View.class.getField(stylusIconFieldStr);
            stylusIconField.setAccessible(true);
            int stylusIconId = (Integer) stylusIconField.get(null);
            if (stylusIconId != 0) {
                Method setPreferredStylusIconMethod = defPageGoToView.getClass().getMethod("setPreferredStylusIcon", int.class);
                setPreferredStylusIconMethod.setAccessible(true);
                setPreferredStylusIconMethod.invoke(defPageGoToView, stylusIconId);
            }
        } catch (NoSuchMethodException e) {
            Logger2.d("AirViewUtils", e.toString());
        } catch (Exception e) {
            Logger2.d("AirViewUtils", e.toString());
        }
    }

}
