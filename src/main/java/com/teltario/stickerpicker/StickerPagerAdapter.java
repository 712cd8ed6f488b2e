/*
 * Turns a recent-folder array and a preset-folder array into pager pages. One flat list holds a
 * leading "Recent" entry followed by both arrays, and each page is a new grid fragment whose
 * arguments carry that entry as its folder and a type chosen by its index. Page 0 gets its title
 * from a string resource; other pages look up the activity's folder title map and fall back to the
 * folder name.
 */
package com.teltario.stickerpicker;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.widget.GridView;

import com.teltario.calendar.R;

import java.util.ArrayList;

/**
 * Page 0 always gets type -1. Pages from the recent array get type 0, and pages from the preset
 * array get type 1.
 */
public class StickerPagerAdapter extends FragmentStatePagerAdapter {

    ArrayList<String> paths = new ArrayList<String>();
    /**
     * Counts the leading Recent entry plus the recent array, so it is also the index of the first
     * preset page; two recent folders give 3.
     */
    int recentCount = 0;
    int presetCount = 0;
    StickerGridFragment currentFragment = null;

    Resources mResources = null;


    public StickerPagerAdapter(FragmentManager fragmentManager, String[] recent, String[] preset, Context context) {

		super(fragmentManager);
        populatePaths(recent, preset);
		if(null != context || mResources==null){
            // Resources are kept to resolve page titles.
            mResources = context.getResources();
		}
    }

    private void populatePaths(String[] recent, String[] preset) {

        paths.add("Recent");
        recentCount = 1;
        if (recent != null && recent.length > 0) {
            for (int i = 0; i < recent.length; ++i) {
                paths.add(recent[i]);
            }
            recentCount += recent.length;
        }

        if (preset != null && preset.length > 0) {
            for (int i = 0; i < preset.length; ++i) {
                paths.add(preset[i]);
            }
            presetCount = preset.length;
        }
    }

    @Override
    public Fragment getItem(int i) {
        // Each call makes a fresh fragment the current one, so currentFragment is the page created
        // most recently, which need not be the page on screen.
        currentFragment = new StickerGridFragment();
        Bundle args = new Bundle();
        if (i == 0) {
            args.putInt("type", -1);
        } else if (i >= 1 && i < recentCount) {
            args.putInt("type", 0);
        } else if (i >= recentCount) {
            args.putInt("type", 1);
        }
        args.putString("folder", paths.get(i));
        currentFragment.setArguments(args);
        return currentFragment;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title;
        if (position == 0) {
            title = mResources.getString(R.string.recent_tab);
        } else {
            title = resolveTitle(paths.get(position));
        }

        return title;
    }

    private CharSequence resolveTitle(String path) {
        CharSequence title = path;
        // Folder names found in the activity's title map show their string resource; other names
        // are shown as they are.
        Integer action = StickerPickerActivity.folderTitleIds.get(path);

        if (action != null) {
            title = mResources.getString(action.intValue());
        }

        return title;
    }

    /**
     * Null until a fragment is created; the grid itself is null before that fragment's view exists
     * and after it is destroyed.
     */
    public GridView getCurrentGridView() {
        GridView gridView = null;
        if (currentFragment != null) {
            gridView =  currentFragment.getGridView();
        }
        return gridView;
    }
}
