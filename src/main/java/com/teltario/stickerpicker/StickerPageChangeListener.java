/*
 * Reacts only to page selection in a ViewPager. It stores the new index as the activity's selected
 * tab and then calls refreshTabs with the held resources, in that order. Scroll-state and
 * scroll-offset callbacks are left empty.
 */
package com.teltario.stickerpicker;

import android.content.res.Resources;
import android.support.v4.view.ViewPager;

class StickerPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final StickerPickerActivity activity;
  final Resources resources;

  StickerPageChangeListener(StickerPickerActivity activity, Resources resources)
  {
	this.activity = activity;
    this.resources = resources;
  }

  public void onPageScrollStateChanged(int state)
  {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
  {
  }

  public void onPageSelected(int position)
  {
    this.activity.setSelectedTab(position);
    this.activity.refreshTabs(this.resources);
  }
}
