/*
 * Draws one colour swatch and reports taps on it: the constructor registers the view as its own
 * click listener, so onClick passes the swatch's colour to the listener given at construction.
 * Colour and checked state are fixed for the view's life.
 */
package com.android.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * One colour of a picker: a filled circle, ringed when it is the chosen one. A tap picks it.
 */
public class ColorPickerSwatch extends View implements View.OnClickListener {

    /** Told which colour was picked. */
    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    private final int mColor;
    private final boolean mChecked;
    private final OnColorSelectedListener mListener;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerSwatch(Context context, int color, boolean checked, OnColorSelectedListener listener) {
        super(context);
        mColor = color;
        mChecked = checked;
        mListener = listener;
        setOnClickListener(this);
    }

    public int getColor() {
        return mColor;
    }

    public boolean isChecked() {
        return mChecked;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Half the shorter side, so both circles fit: for 100 by 60 pixels r is 30, the fill
        // radius 24 and the ring radius 27.6 with a 3.6 stroke, spanning 25.8 to 29.4, just
        // outside the fill.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        // Style and colour are set again on every draw because the ring below leaves the shared
        // paint in stroke style and dark grey.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.8f, mPaint);
        if (mChecked) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(r * 0.12f);
            mPaint.setColor(Color.DKGRAY);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r * 0.92f, mPaint);
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener a tap does nothing.
        if (mListener != null) {
            mListener.onColorSelected(mColor);
        }
    }
}
