package com.teltario.stickerpicker;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.calendar.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeSet;

/**
 * The sticker picker. Callers (the event editor) start it for a result; a tap on a sticker
 * finishes it with RESULT_OK and the extras "imagePath" (null for EMPTY_STICKER: remove the
 * sticker) and "pathType" (-1 recent, 0 asset, 1 external file). See StickerGridFragment.
 *
 * Pages, one tab each: Recent (type -1), one per folder of assets/stickers/ (type 0), one per
 * folder of external storage's AsusCalendarStickers/ (type 1).
 *
 * The recent list keeps EMPTY_STICKER at index 0 and at most 20 picks after it. It is read in
 * onCreate from the preferences "StickerPicker" (keys preferences_recent_sticker_item1..20, the
 * entries after index 0, which Analytics also reads) and written back in onPause.
 */
public class StickerPickerActivity extends FragmentActivity {
    /** The "no sticker" entry, always first in the recent list. */
    public static final String EMPTY_STICKER = "empty_sticker";
    static final String PREFS_NAME = "StickerPicker";
    static final String KEY_RECENT = "preferences_recent_sticker_item";
    /** EMPTY_STICKER plus 20 picks. */
    static final int MAX_RECENT = 21;
    static final String EXTERNAL_FOLDER = "AsusCalendarStickers";

    /**
     * Static, so it outlives the activity. onCreate reloads it from the preferences and onPause
     * saves it.
     */
    public static LinkedList<String> recentStickers = new LinkedList<String>(Arrays.asList(EMPTY_STICKER));

    /** Asset folder name to the string of its tab; other folders show their own name. */
    public static Map<String, Integer> folderTitleIds = new HashMap<String, Integer>();

    static {
        folderTitleIds.put("animals", R.string.sticker_folder_animals);
        folderTitleIds.put("food", R.string.sticker_folder_food);
    }

    private ViewPager viewPager;
    private StickerPagerAdapter pagerAdapter;
    private HorizontalScrollView tabScroll;
    private LinearLayout tabStrip;
    private int selectedTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stickerpicker_main);
        // Loaded before the adapter is built, so the Recent page starts from the saved list.
        loadRecentStickers(this);

        pagerAdapter = new StickerPagerAdapter(getSupportFragmentManager(), listAssetFolders(),
                listExternalFolders(), this);
        viewPager = (ViewPager) findViewById(R.id.sticker_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new StickerPageChangeListener(this, getResources()));

        tabScroll = (HorizontalScrollView) findViewById(R.id.sticker_tab_scroll);
        tabStrip = (LinearLayout) findViewById(R.id.sticker_tabs);
        buildTabs();
        // Marks the starting page's tab, which no page change has reported yet.
        setSelectedTab(viewPager.getCurrentItem());
        refreshTabs(getResources());
    }

    @Override
    protected void onPause() {
        super.onPause();
        saveRecentStickers(this);
    }

    /** Marks the tab of the page shown and scrolls the strip to it. */
    void setSelectedTab(int position) {
        selectedTab = position;
        final View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            // Posted so the strip is laid out first; before layout, getLeft and getWidth are 0.
            tabScroll.post(new Runnable() {
                @Override
                public void run() {
                    // Centres the tab, clamped at 0. For example, with left 400, strip 300 and tab
                    // 100, it scrolls to 300.
                    tabScroll.smoothScrollTo(
                            Math.max(0, tab.getLeft() - (tabScroll.getWidth() - tab.getWidth()) / 2), 0);
                }
            });
        }
    }

    /** Styles the tabs: the selected one in the theme colour, the others plain. */
    void refreshTabs(Resources resources) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = i == selectedTab;
            tab.setSelected(selected);
            tab.setTextColor(resources.getColor(selected ? R.color.sticker_picker_tab_selected_text
                    : R.color.sticker_picker_tab_text, null));
            // 0 is transparent and clears the colour of a tab that is no longer selected.
            tab.setBackgroundColor(selected ? resources.getColor(R.color.theme_color, null) : 0);
            tab.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    private void buildTabs() {
        // Cleared first so a rebuild never doubles the tabs.
        tabStrip.removeAllViews();
        int padding = getResources().getDimensionPixelSize(R.dimen.sticker_picker_tab_padding);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TextView tab = new TextView(this);
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setAllCaps(true);
            final int page = i;
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    /** The folders under assets/stickers/, sorted (files there are not folders and are left out). */
    private String[] listAssetFolders() {
        // The TreeSet sorts the folders and drops the repeats that Robolectric's per-file names
        // give.
        TreeSet<String> folders = new TreeSet<String>();
        try {
            String[] names = getAssets().list("stickers");
            if (names != null) {
                for (String name : names) {
                    // Android lists the folders themselves; Robolectric lists the paths of their
                    // files ("animals/cat.png"), so keep the part before the first '/'.
                    int slash = name.indexOf('/');
                    String folder = slash < 0 ? name : name.substring(0, slash);
                    // A file lists as empty, so only folders with content become pages.
                    String[] content = getAssets().list("stickers/" + folder);
                    if (content != null && content.length > 0) {
                        folders.add(folder);
                    }
                }
            }
        } catch (IOException e) {
            // No asset stickers.
        }
        return folders.toArray(new String[folders.size()]);
    }

    /** The folders under external storage's AsusCalendarStickers/, sorted. */
    private static String[] listExternalFolders() {
        ArrayList<String> folders = new ArrayList<String>();
        // listFiles gives null when the folder is missing or unreadable; there are then no
        // external pages.
        File[] files = new File(Environment.getExternalStorageDirectory(), EXTERNAL_FOLDER).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    folders.add(f.getName());
                }
            }
        }
        String[] result = folders.toArray(new String[folders.size()]);
        Arrays.sort(result);
        return result;
    }

    /** Fills recentStickers from the preferences: EMPTY_STICKER, then the saved picks. */
    static void loadRecentStickers(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Cleared first so a reload never adds a second EMPTY_STICKER.
        recentStickers.clear();
        recentStickers.add(EMPTY_STICKER);
        // Keys start at 1 because index 0 is EMPTY_STICKER, which is never stored.
        for (int i = 1; i < MAX_RECENT; i++) {
            String path = prefs.getString(KEY_RECENT + i, null);
            if (TextUtils.isEmpty(path)) {
                // The first missing key ends the list; saveRecentStickers writes the keys with no
                // gaps.
                break;
            }
            // A file that was deleted from external storage is dropped.
            if (!path.startsWith("/") || new File(path).exists()) {
                recentStickers.add(path);
            }
        }
    }

    /** Writes the picks after EMPTY_STICKER to keys 1..20 and removes the keys beyond them. */
    static void saveRecentStickers(Context context) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();
        for (int i = 1; i < MAX_RECENT; i++) {
            // Keys past the list are removed so a shorter list does not bring back old picks on
            // reload.
            if (i < recentStickers.size()) {
                editor.putString(KEY_RECENT + i, recentStickers.get(i));
            } else {
                editor.remove(KEY_RECENT + i);
            }
        }
        // apply writes in the background, and onPause does not wait for it.
        editor.apply();
    }
}
