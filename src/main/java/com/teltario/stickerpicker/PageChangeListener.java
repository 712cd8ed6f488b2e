/*
 * Keeps the activity's tabs in step with the pager: each page selection stores the new index and
 * then redraws the tabs with the given resources, while scroll events are ignored.
 */
package com.teltario.stickerpicker;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final Resources resources;
	final StickerPickerActivity activity;

	PageChangeListener(StickerPickerActivity stickerPickerActivity, Resources resources) {
		this.activity = stickerPickerActivity;
		this.resources = resources;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.setSelectedTab(position);
		activity.refreshTabs(resources);
	}

	@Override
	public void onPageScrollStateChanged(int pageScrollState) {
	}
}
