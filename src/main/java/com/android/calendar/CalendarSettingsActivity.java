/*
 * Hosts the calendar preference headers and styles them with the app theme. onCreate picks the
 * theme before super.onCreate and tints the action bar title. When the colorful theme and colorful
 * layout are both on, every setContentView overload wraps the content in a vertical InsetsLayout,
 * with a colorful title TextView on top. onBuildHeaders loads the headers from XML and adds an
 * extra header for one minute after a stored timestamp. isValidFragment accepts only that extra
 * fragment or those named in the header XML.
 */
package com.android.calendar;

import android.app.ActionBar;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.analytics.AnalyticsTracker;
import com.teltario.calendar.R;
import com.teltario.insets.InsetsLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarSettingsActivity extends PreferenceActivity {
	/**
	 * Created once and reused across relayouts. onConfigurationChanged restyles it.
	 */
	private TextView mTextViewColorful;

	/**
	 * Built lazily by createColorfulLayoutIfNeeded, which must run before relayoutContent.
	 */
	InsetsLayout colorfulLayout = null;
	
	private void createColorfulLayoutIfNeeded() {
		if(this.colorfulLayout == null) {
			this.colorfulLayout = new InsetsLayout(this);
			this.colorfulLayout.setOrientation(LinearLayout.VERTICAL);
			this.colorfulLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	private ViewGroup relayoutContent(View content) {
        // Clearing first detaches the reused title view from this parent, so it can be added again
        // without an exception, and repeated setContentView calls don't stack content.
        colorfulLayout.removeAllViews();
        
        if(mTextViewColorful == null) {
        	mTextViewColorful = new TextView(this);
        	BitmapUtils.applyColorfulTitle(this, mTextViewColorful);
        }
        
        // Added before the content so the title sits above it in the vertical layout.
        colorfulLayout.addView(mTextViewColorful);
        colorfulLayout.addView(content);
        return colorfulLayout;
	}
	
	private void updateTitleStyle() {
        final int themeColor = BitmapUtils.getThemeColor(this);

        // Update status bar color, if needed.
        if (!BitmapUtils.isColorfulLayoutEnabled())
		    getWindow().setStatusBarColor(themeColor);

        // Update color of the text in the actionbar
        final Spannable titleSpan = new SpannableString(getResources().getString(R.string.preferences_title));
        // The span covers 0 to length, so the whole title takes the theme color.
        titleSpan.setSpan(
                new ForegroundColorSpan(themeColor),
                0,
                titleSpan.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        getActionBar().setTitle(titleSpan);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		// setTheme must run before super.onCreate to take effect. A custom theme, if present, is
		// applied second and overrides the colorful one.
		if (BitmapUtils.shouldUseColorfulTheme(this)) {
			setTheme(R.style.AsusCalendarColorfulTheme_WithActionBar);
		}

		if (BitmapUtils.hasCustomTheme()) {
			setTheme(BitmapUtils.getThemeResId(this));
		}
        super.onCreate(savedInstanceState);
        updateTitleStyle();
        AnalyticsTracker.sendScreen(this, AnalyticsTracker.CalendarViewType.SETTINGS);
    }
	
	@Override
    protected void onDestroy() {
		CalendarLog.debug("Calendar", ">>> Destory Settings view.");
        super.onDestroy();
    }
	
	@Override
	protected boolean isValidFragment(String fragmentName) {
        if (fragmentName == null) {
            return false;
        }
        // The extra header built in onBuildHeaders is not in the XML, so its fragment name is
        // allowed explicitly.
        if ("com.android.calendar.OtherPreferences".equals(fragmentName)) {
            return true;
        }
        // Reloads the header XML on each check, so the allowed set comes from the resource alone.
        final List<Header> headers = new ArrayList<Header>();
        loadHeadersFromResource(R.xml.calendar_settings_headers, headers);
        for (Header header : headers) {
            if (fragmentName.equals(header.fragment)) {
                return true;
            }
        }
        return false;
    }
	
	
	@Override
	public void setContentView (int layoutResID) {
		// Wraps only when both colorful checks are true; otherwise the plain superclass behavior
		// is kept.
		if (!(BitmapUtils.shouldUseColorfulTheme(this) && BitmapUtils.isColorfulLayoutEnabled())) {
			super.setContentView(layoutResID);
		} else {
			createColorfulLayoutIfNeeded();
			// Inflating with colorfulLayout as parent but attachToRoot false gives the view
			// matching layout params without adding it; relayoutContent adds it.
			super.setContentView(relayoutContent(getLayoutInflater().inflate(layoutResID, colorfulLayout, false)));
		}
	}

	@Override
	public void setContentView(View view,
			android.view.ViewGroup.LayoutParams params) {
		if (!(BitmapUtils.shouldUseColorfulTheme(this) && BitmapUtils.isColorfulLayoutEnabled())) {
			super.setContentView(view, params);
		} else {
			createColorfulLayoutIfNeeded();
			// The caller's params are applied to the wrapper, not to the wrapped view.
			super.setContentView(relayoutContent(view), params);
		}
	}

	@Override
	public void setContentView(View view) {
		if (!(BitmapUtils.shouldUseColorfulTheme(this) && BitmapUtils.isColorfulLayoutEnabled())) {
			super.setContentView(view);
		} else {
			createColorfulLayoutIfNeeded();
			super.setContentView(relayoutContent(view));
		}
	}

	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        if (mTextViewColorful != null) {
        	BitmapUtils.applyColorfulTitle(this, mTextViewColorful);
        }
    }


	@Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.calendar_settings_headers, target);
        
        final long tardisTs = BitmapUtils.getTardisTimestamp();
        // The extra header appears only within 60,000 ms of the stored timestamp; for example, a
        // timestamp 30 seconds old shows it and one 61 seconds old does not.
        if (tardisTs + 60 * 1000 > System.currentTimeMillis()) {
            Header tardisHeader = new Header();
            tardisHeader.title = getString(R.string.tardis);
            tardisHeader.fragment = "com.android.calendar.OtherPreferences";
            target.add(tardisHeader);
        }
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	boolean result;
    	switch (item.getItemId()) {
	    // The home/up button closes the settings screen.
	    case android.R.id.home:
	    	finish();
	    	result = true;
	    	break;

	    default:
	        result = super.onOptionsItemSelected(item);
	        break;
    	}
    	return result;
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
    	// Enabling home-as-up is what makes the android.R.id.home item reach
    	// onOptionsItemSelected; returning true lets the menu show.
    	getActionBar().setDisplayOptions(
                ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME
                        | ActionBar.DISPLAY_SHOW_TITLE);
		return true;
    }
}
