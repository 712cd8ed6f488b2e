/*
 * Draws a round button: a filled circle in the theme colour with a shadow, and an optional bitmap
 * centred on it. The constructor reads the icon and shadow settings from styled attributes by
 * index and uses a software layer so the paint's shadow is drawn. Touches darken the circle until
 * the finger lifts. setColor and setDrawable replace the colour or icon and redraw. Each changed
 * layout records the screen height minus the view's top.
 */
package com.teltario.calendar.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.android.calendar.BitmapUtils;
import com.teltario.calendar.StyleableIds;

/**
 * Floating action button (FAB)
 * 
 * */
public class FloatingActionButton extends View {

	@SuppressWarnings("deprecation")
	public FloatingActionButton(Context context) {
		this(context, null);
	}

	public FloatingActionButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Scales the HSV value by 0.8 and keeps hue and saturation; e.g. 0xFFFF0000 becomes about
	 * 0xFFCC0000.
	 */
	public static int darkenColor(int color) {
		float[] hsv = new float[3];
		Color.colorToHSV(color, hsv);
		hsv[2] *= 0.8f; // value component
		color = Color.HSVToColor(hsv);
		return color;
	}

	private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private boolean mHidden = false;
	private Bitmap mBitmap;
	private int mColor;
	/**
	 * used for FAB location
	 */
	private float bottomMargin = -1;// -1 as invalid
	private float screenHeight = -1;
	public FloatingActionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

        TypedArray a = getContext().obtainStyledAttributes(attrs,
                StyleableIds.FloatingActionButton);
		mColor = BitmapUtils.getThemeColor(context);
		// Attribute indexes: 0 is the icon, 2 to 5 the shadow radius, x and y offsets and colour,
		// each with a default when unset.
		float shadowRadius = a.getFloat(2, 5f);
		float shadowX = a.getFloat(3, (float) 0.05);
		float shadowY = a.getFloat(4, (float) 0.05);
		int shadowColor = a.getInteger(5,
				Color.argb(100, 0, 0, 0));
		Drawable drawable = a.getDrawable(0);

		circlePaint.setStyle(Paint.Style.FILL);
		circlePaint.setColor(mColor);
		
		
		
		circlePaint.setShadowLayer(shadowRadius, shadowX, shadowY, shadowColor); 
		
		
		if (drawable != null) {
			// The drawable must be a BitmapDrawable; only its bitmap is kept, so the drawable is
			// detached from its callback.
			mBitmap = ((BitmapDrawable) drawable).getBitmap();
			drawable.setCallback(null);
		}

		setWillNotDraw(false);

		// Shadow layers on shapes may not be drawn by hardware-accelerated canvases, so this view
		// renders in software.
		setLayerType(View.LAYER_TYPE_SOFTWARE, null);
	    
	    
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
    	Point size = new Point();
	    display.getSize(size);
	    // Read once from the default display at construction, so a later rotation leaves it
	    // unchanged.
	    screenHeight = size.y;
	    
	    
		// Released after the last read; the array must not be used after this.
		a.recycle();
	}
	

	public void setColor(int color) {
		mColor = color;
		circlePaint.setColor(mColor);
		invalidate();
	}

	public void setDrawable(Drawable drawable) {
		mBitmap = (drawable == null) ? null
				: ((BitmapDrawable) drawable).getBitmap();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The radius is width / 2.3, leaving room for the shadow; a 100 px view gets a radius of
		// about 43.5 px.
		canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2,
				this.getWidth() / (float) 2.3, circlePaint);

		if (mBitmap != null) {
			// Integer halves centre the bitmap; a 48 px icon in a 100 px view starts at 26.
			canvas.drawBitmap(mBitmap, (this.getWidth() - mBitmap.getWidth())
					/ 2, (this.getHeight() - mBitmap.getHeight()) / 2,
					bitmapPaint);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (changed) {
			// e.g. a screen height of 1920 and a top of 1700 give 220; top is relative to the
			// parent.
			bottomMargin = screenHeight - top;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int color;
		// Up and outside restore the base colour; every other action, such as down or move, shows
		// the darkened one.
		if ((event.getAction() == MotionEvent.ACTION_UP)
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			color = mColor;
		} else {
			color = darkenColor(mColor);
		}
		
		
		  
		
		circlePaint.setColor(color);
		invalidate();
		
		// Passing the event on to View keeps its normal click and press handling.
		return super.onTouchEvent(event);
	}


}
