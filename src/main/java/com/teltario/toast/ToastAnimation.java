/*
 * Shows a full-screen toast from the animation_toast layout and animates its circle image. The
 * circle fades in while shrinking from 1.5 times to normal size, then slides vertically. The class
 * implements Runnable so it can be posted to run later, and ToastAnimationListener replays the
 * animation once through the shared replayed flag.
 */
package com.teltario.toast;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.teltario.calendar.R;

public class ToastAnimation implements Runnable {

	private Context context;
	/**
	 * Set by ToastAnimationListener after its single replay.
	 */
	boolean replayed = false;

	public ToastAnimation(Context context) {
		this.context = context;
	}

	@Override
	public void run() {

		showAnimatedToast();
	}

	private void showAnimatedToast() {
		ViewGroup toastView = createToastView(context);
		// 最外層的背景設為半透明
		toastView.setBackgroundColor(Color.argb(80, 0, 0, 0));
		Toast toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_LONG);
		toast.setView(toastView);
		// FILL gravity stretches the toast across the screen, with a y offset of 100.
		toast.setGravity(Gravity.FILL , 0 , 100);
		toast.show();

		// 把要移動的圖片找出來
		ImageView mCircle = (ImageView) toastView.findViewById(R.id.circle);
		// true makes the three animations share the set's interpolator.
		AnimationSet animationSet = new AnimationSet(true);

		// 移動动画
		TranslateAnimation moveAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF,
				0.0f,
				Animation.RELATIVE_TO_SELF,
				0.0f,
				Animation.RELATIVE_TO_SELF,
				0.0f,
				Animation.RELATIVE_TO_SELF,
				context.getResources().getInteger(
						R.integer.scroll_toast_translate_y));
		moveAnimation.setDuration(1300);
		// The slide waits 480 ms, when the 500 ms fade and scale are nearly done, then runs for
		// 1300 ms; fillAfter keeps the circle at its end position.
		moveAnimation.setStartOffset(480);
		moveAnimation.setFillAfter(true);

		// Alpha动画
		AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
		alphaAnimation.setDuration(500);
		alphaAnimation.setStartOffset(0);

		// Scale动画
		ScaleAnimation scaleAnimation = new ScaleAnimation(1.5f, 1f, 1.5f, 1f,
				ScaleAnimation.RELATIVE_TO_SELF, .5f,
				ScaleAnimation.RELATIVE_TO_SELF, .5f);
		scaleAnimation.setDuration(500);
		scaleAnimation.setStartOffset(0);

		animationSet.addAnimation(moveAnimation);
		animationSet.addAnimation(alphaAnimation);
		animationSet.addAnimation(scaleAnimation);

		// Reset before the listener is attached, so each run replays exactly once.
		replayed = false;
		animationSet.setAnimationListener(new ToastAnimationListener(this));

		mCircle.startAnimation(animationSet);
	}

	public ViewGroup createToastView(Context context) {
		// Inflated with the application context and no parent view.
		ViewGroup result = (ViewGroup) LayoutInflater.from(
				context.getApplicationContext()).inflate(
				R.layout.animation_toast, null);
		return result;
	}
}
