/*
 * Draws a rectangle in one colour, as a filled block, an outline, or an outline crossed by
 * diagonal lines, as the style constants select; each setter redraws at once.
 */
package com.android.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The small bar in an event's calendar colour: filled, a border only (calendars the user can't
 * change) or cross-hatched (declined events).
 */
public class ColorChipView extends View {
    public static final int DRAW_FULL = 0;
    public static final int DRAW_BORDER = 1;
    public static final int DRAW_CROSS_HATCHED = 2;

    private final Paint mPaint = new Paint();
    private int mDrawStyle = DRAW_FULL;
    private int mColor;

    public ColorChipView(Context context) {
        this(context, null);
    }

    public ColorChipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lines are 2 dp thick, so at density 2 they are 4 px; this width also sets the hatch
        // spacing.
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setDrawStyle(int style) {
        mDrawStyle = style;
        invalidate();
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // One pixel in from the edges, so the right and bottom sides of the outline stay inside
        // the view.
        int right = getWidth() - 1;
        int bottom = getHeight() - 1;
        mPaint.setColor(mColor);
        mPaint.setStyle(mDrawStyle == DRAW_FULL ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawRect(0, 0, right, bottom, mPaint);
        if (mDrawStyle == DRAW_CROSS_HATCHED) {
            float step = mPaint.getStrokeWidth() * 3;
            // Each line runs at 45 degrees from (x, bottom) up to (x + bottom, 0). Starting at
            // -bottom makes the first line end at the top-left corner, and each next line is three
            // stroke widths on, so 12 px for 4 px strokes.
            for (float x = -bottom; x < right; x += step) {
                canvas.drawLine(x, bottom, x + bottom, 0, mPaint);
            }
        }
    }
}
