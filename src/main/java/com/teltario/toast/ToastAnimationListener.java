/*
 * Listens to the toast's animation set and restarts it the first time it ends. It flags the owning
 * ToastAnimation so that the second end does nothing.
 */
package com.teltario.toast;

import android.util.Log;
import android.view.animation.Animation;

class ToastAnimationListener implements Animation.AnimationListener {

		final ToastAnimation owner;

		ToastAnimationListener(ToastAnimation owner) {
			this.owner = owner;
		}

		@Override
		public void onAnimationEnd(Animation animation) {
			Log.d("xxx", "onAnimationEnd");
			// Replay the animation once
			if (!owner.replayed) {
				// So the whole set plays twice in all.
				animation.start();
				owner.replayed = true;
			}
		}

		@Override
		public void onAnimationRepeat(Animation animation) {
		}

		@Override
		public void onAnimationStart(Animation animation) {
			Log.d("xxx", "onAnimationStart");
		}

	}
