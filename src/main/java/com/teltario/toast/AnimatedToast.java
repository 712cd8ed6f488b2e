/*
 * Shows a long, full-screen toast with a translucent black background whenever it is run, then
 * animates the circle image inside it. run calls showToast, which builds the view with
 * createToastView and shows the toast. It then starts a combined fade-in, shrink and vertical
 * slide on the image, with a new listener attached.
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

public class AnimatedToast implements Runnable{

    private Context context;
    /**
     * Reset before every new animation; the listener keeps its replay-once flag in the fresh
     * ToastAnimation it is given.
     */
    boolean animationRestarted = false;

    public AnimatedToast(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        showToast();
    }

    @SuppressWarnings("deprecation")
    private void showToast() {
        final ViewGroup toastView = createToastView(context);
        // An alpha of 80 out of 255 gives black at roughly 31% opacity.
        toastView.setBackgroundColor(Color.argb(80, 0, 0, 0));
        final Toast toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(toastView);
        // FILL stretches the toast across the screen; the y offset of 100 still applies.
        toast.setGravity(Gravity.FILL, 0, 100);
        toast.show();

        // The inflated layout must contain R.id.circle, or img is null and startAnimation fails.
        ImageView img = (ImageView) toastView.findViewById(R.id.circle);
	
	// create a set of animations
	AnimationSet set = new AnimationSet(true);
// translate
	TranslateAnimation animation = new TranslateAnimation(
		    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
		    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
		    TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
		    TranslateAnimation.RELATIVE_TO_SELF,
		    context.getResources().getInteger(R.integer.scroll_toast_translate_y));
	// The slide begins at 480 ms, just before the 500 ms fade and scale end, and finishes at 1780
	// ms. Its y distance is the resource integer times the image's own height.
	animation.setDuration(1300);
	animation.setStartOffset(480);
	animation.setFillAfter(true);
	set.addAnimation(animation);
// alpha
	AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
	alpha.setDuration(500);
	alpha.setStartOffset(0);
	set.addAnimation(alpha);
// scale
	ScaleAnimation scale = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f,
		    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f );
	// Shrinks from 1.5x to normal size around the image's centre, at the same time as the fade.
	scale.setDuration(500);
	scale.setStartOffset(0);
	set.addAnimation(scale);

	
	animationRestarted = false;
	set.setAnimationListener(new ToastAnimationListener(new ToastAnimation(context)));
	
	
	img.startAnimation(set);

    }


    public ViewGroup createToastView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        // A null root means the layout's root attributes are not applied as layout params.
        return (ViewGroup) inflater.inflate(R.layout.animation_toast, null);
    }
}
