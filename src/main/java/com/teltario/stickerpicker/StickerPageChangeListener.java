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

  public void onPageScrollStateChanged(int paramInt)
  {
  }

  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  /**
   * Marks the tab first, then redraws all tabs so only the new page shows as selected.
   */
  public void onPageSelected(int paramInt)
  {
    this.activity.setSelectedTab(paramInt);
    this.activity.refreshTabs(this.resources);
  }
}
