/*
 * Drives the sticker picker, the month screen and the sticker provider under Robolectric with
 * native graphics, so views really draw and their pixels can be read back. Picker tests build
 * StickerPickerActivity and switch pages through the tab strip. They find each page's grid by the
 * first path in its adapter, click an item and read the result intent through the activity's
 * shadow. The month test saves stickers through StickerDao before the activity starts, then checks
 * each event's drawn cell for its sticker's colour. External stickers are solid-colour PNGs from
 * writeSticker, so one colour identifies one sticker.
 */
package com.teltario.stickerpicker;

import static com.teltario.calendar.TestCalendar.insertEvent;
import static com.teltario.calendar.TestCalendar.julianDay;
import static com.teltario.calendar.TestCalendar.millis;
import static com.teltario.calendar.TestCalendar.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.calendar.AllInOneActivity;
import com.android.calendar.month.MonthListFragment;
import com.android.calendar.month.MonthView;
import com.teltario.calendar.R;
import com.teltario.calendar.TestCalendar;
import com.teltario.calendar.providers.Stickers;
import com.teltario.sticker.StickerDao;
import com.teltario.sticker.StickerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The picker (tabs, result, recents), the empty sticker, a sticker drawn in the month
 * grid, and the provider behind Analytics' query. PNGs of the picker and of the month screen with
 * stickers go to target/stickers/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPickerTest {
    /**
     * dayShows matches this by exact pixel equality, so the apple image must contain exactly this
     * colour where it is drawn.
     */
    private static final int APPLE = Color.rgb(210, 25, 45);    // assets/stickers/food/apple.png
    /**
     * writeSticker fills a whole 64x64 image with it, so any pixel of the drawn sticker can match.
     */
    private static final int MINE = Color.rgb(0, 170, 160);     // an external sticker, written here

    @Test
    public void pickerShowsFolderTabsAndAPickIsReturnedAndFirstInRecentNextTime() throws Exception {
        // Written before the picker is built, so the folder already exists when the tabs are made;
        // its folder name, mine, becomes the last tab.
        File mine = writeSticker("mine/star.png", MINE);
        // setup() runs create, start and resume; settle() then lets the pages and thumbnails
        // finish loading.
        ActivityController<StickerPickerActivity> controller =
                Robolectric.buildActivity(StickerPickerActivity.class).setup();
        StickerPickerActivity picker = controller.get();
        settle();

        // Recent, the asset folders (names from folderTitleIds), the external folders.
        assertEquals(Arrays.asList("Recent", "Animals", "Food", "mine"), tabTitles(picker));
        // With nothing picked yet, the Recent page holds only the empty sticker.
        assertEquals(Arrays.asList(StickerPickerActivity.EMPTY_STICKER), paths(grid(picker, StickerPickerActivity.EMPTY_STICKER)));

        LinearLayout tabs = (LinearLayout) picker.findViewById(R.id.sticker_tabs);
        // Index 1 is Animals, the first asset folder; clicking it must move the pager to item 1
        // and leave only that tab selected.
        tabs.getChildAt(1).performClick();
        settle();
        assertEquals(1, ((ViewPager) picker.findViewById(R.id.sticker_pager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());
        GridView animals = grid(picker, "stickers/animals/");
        // Sorted because the test does not rely on the order in which the asset folder lists its
        // files.
        assertEquals(Arrays.asList("stickers/animals/cat.png", "stickers/animals/frog.png",
                "stickers/animals/whale.png"), sorted(paths(animals)));
        // The thumbnails were decoded and set.
        ImageView first = (ImageView) animals.getChildAt(0).findViewById(R.id.image);
        assertNotNull(first.getDrawable());
        // The screenshot is only written out; no assertion reads it.
        writePng(picker, "stickerpicker.png");
        tabs.getChildAt(3).performClick();
        settle();
        // External grid items are absolute paths, so that page is found by the sticker file's
        // parent directory.
        GridView external = grid(picker, mine.getParent());
        assertEquals(Arrays.asList(mine.getAbsolutePath()), paths(external));
        assertNotNull(((ImageView) external.getChildAt(0).findViewById(R.id.image)).getDrawable());
        // Back on Animals, the grid is looked up again rather than reusing the earlier reference.
        tabs.getChildAt(1).performClick();
        settle();
        animals = grid(picker, "stickers/animals/");

        // The adapter index serves as the click position, the child index and the id, since all
        // three stickers are shown.
        int frog = paths(animals).indexOf("stickers/animals/frog.png");
        animals.performItemClick(animals.getChildAt(frog), frog, frog);
        ShadowActivity shadow = Shadows.shadowOf(picker);
        // A pick finishes the picker with RESULT_OK; pathType 0 marks an asset path, and the
        // default -2 makes a missing extra fail instead of reading as 0.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        assertEquals("stickers/animals/frog.png", result.getStringExtra("imagePath"));
        assertEquals(0, result.getIntExtra("pathType", -2));
        // The preferences are read only after pause, stop and destroy, so the recent list may be
        // written at any of those steps.
        controller.pause().stop().destroy();
        assertEquals("stickers/animals/frog.png", picker.getSharedPreferences("StickerPicker",
                Context.MODE_PRIVATE).getString("preferences_recent_sticker_item1", null));

        // A new process: the list comes back from the preferences.
        StickerPickerActivity.recentStickers.clear();
        // With the static list cleared, only the preferences can bring frog back; it follows the
        // empty sticker, which keeps position 0.
        StickerPickerActivity again = Robolectric.buildActivity(StickerPickerActivity.class).setup().get();
        settle();
        assertEquals(Arrays.asList(StickerPickerActivity.EMPTY_STICKER, "stickers/animals/frog.png"),
                paths(grid(again, StickerPickerActivity.EMPTY_STICKER)));
    }

    @Test
    public void pickingTheEmptyStickerReturnsANullPath() throws Exception {
        StickerPickerActivity picker = Robolectric.buildActivity(StickerPickerActivity.class).setup().get();
        settle();
        GridView recent = grid(picker, StickerPickerActivity.EMPTY_STICKER);
        // The empty sticker is the item at position 0 and has a drawable of its own.
        assertEquals(StickerPickerActivity.EMPTY_STICKER, recent.getItemAtPosition(0));
        assertNotNull(((ImageView) recent.getChildAt(0).findViewById(R.id.image)).getDrawable());
        writePng(picker, "stickerpicker-recent.png");

        // Picking it still returns RESULT_OK, with the imagePath extra present but null and
        // pathType -1; -2 would mean the extra was missing.
        recent.performItemClick(recent.getChildAt(0), 0, 0);
        ShadowActivity shadow = Shadows.shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertTrue(shadow.getResultIntent().hasExtra("imagePath"));
        assertNull(shadow.getResultIntent().getStringExtra("imagePath"));
        assertEquals(-1, shadow.getResultIntent().getIntExtra("pathType", -2));
        // The recent list holds a single entry after this pick.
        assertEquals(1, StickerPickerActivity.recentStickers.size());
    }

    @Test
    public void aStickerSavedForAnEventIsDrawnOnItsDayInTheMonthScreen() throws Exception {
        // TestCalendar.setUp fixes the clock and returns the calendar id; dayShows throws if an
        // event's day is not among the shown week rows.
        long calendar = TestCalendar.setUp(millis(2026, 3, 10, 10, 0));
        long dentist = millis(2026, 3, 18, 9, 0);
        long party = millis(2026, 3, 20, 19, 0);
        long dentistId = insertEvent(calendar, "Dentist", dentist, dentist + 3600000L);
        long partyId = insertEvent(calendar, "Party", party, party + 3600000L);
        Context context = TestCalendar.context();
        // An asset sticker is saved by its relative asset path, the same form the picker returns
        // with pathType 0.
        StickerDao.saveSticker(context, dentistId, "stickers/food/apple.png");
        // A sticker the user keeps on external storage (picker type 1): an absolute path.
        File mine = writeSticker("mine/star.png", MINE);
        StickerDao.saveSticker(context, partyId, mine.getAbsolutePath());

        AllInOneActivity activity = Robolectric.buildActivity(AllInOneActivity.class).setup().get();
        settle();
        // The month list is the MonthListFragment in the main pane; each of its children is one
        // MonthView week row.
        ListView list = ((MonthListFragment) activity.getFragmentManager()
                .findFragmentById(R.id.main_pane)).getListView();

        // Both stickers must load as bitmaps before any cell is checked, so a failure here points
        // at loading rather than drawing.
        assertNotNull(StickerFactory.loadSticker(context, dentistId));
        assertNotNull(StickerFactory.loadSticker(context, partyId));
        // The apple colour must be on the dentist's day but not the day after, and the external
        // colour on the party's day but not on the dentist's, so each sticker shows only in its
        // own event's cell.
        assertTrue(dayShows(list, julianDay(dentist), APPLE));
        assertFalse(dayShows(list, julianDay(dentist) + 1, APPLE));
        assertTrue(dayShows(list, julianDay(party), MINE));
        assertFalse(dayShows(list, julianDay(dentist), MINE));
        writePng(activity, "month-sticker.png");
    }

    @Test
    public void theProviderAnswersAnalyticsTopStickersQueryAndNotifies() {
        Context context = TestCalendar.context();
        ContentResolver resolver = context.getContentResolver();
        StickerDao.saveSticker(context, 1, "stickers/food/apple.png");
        StickerDao.saveSticker(context, 2, "stickers/food/apple.png");
        StickerDao.saveSticker(context, 3, "stickers/animals/frog.png");
        StickerDao.saveSticker(context, 4, "stickers/food/cheese.png");
        StickerDao.saveSticker(context, 5, "stickers/food/cheese.png");
        StickerDao.saveSticker(context, 3, "stickers/food/apple.png");   // an update, not a new row
        StickerDao.saveSticker(context, 6, "stickers/animals/frog.png");
        StickerDao.saveSticker(context, 7, "stickers/animals/frog.png");
        // Saving notifies observers, and the first notified URI must be Stickers.CONTENT_URI.
        assertTrue(Shadows.shadowOf(resolver).getNotifiedUris().size() > 0);
        assertEquals(Stickers.CONTENT_URI, Shadows.shadowOf(resolver).getNotifiedUris().get(0).uri);
        assertEquals("vnd.android.cursor.dir/vnd.teltario.sticker", resolver.getType(Stickers.CONTENT_URI));
        assertEquals("stickers/animals/frog.png", StickerDao.getStickerPath(context, 6));
        // deleteSticker returns the number of rows removed: one for event 6, which leaves frog on
        // event 7 only.
        assertEquals(1, StickerDao.deleteSticker(context, 6));

        // What Analytics.submitStickers sends for the recents apple and frog (cheese is not one).
        String selection = "sticker_path IN ('stickers/food/apple.png','stickers/animals/frog.png'))"
                + " GROUP BY (sticker_path";
        // The selection closes the WHERE parenthesis early and opens a new one after GROUP BY, so
        // it balances only if the provider wraps the selection in one pair of parentheses; LIMIT
        // 10 rides on the sort order the same way.
        Cursor cursor = resolver.query(Stickers.CONTENT_URI,
                new String[] {"sticker_path", "count(*) AS COUNT"}, selection, null, "COUNT DESC LIMIT 10");
        List<String> rows = new ArrayList<String>();
        while (cursor.moveToNext()) {
            rows.add(cursor.getString(0) + "=" + cursor.getLong(1));
        }
        cursor.close();
        // Apple counts events 1, 2 and 3 (3 moved from frog), giving 3; frog counts only event 7,
        // since 3 moved and 6 was deleted, giving 1; the IN list leaves cheese out.
        assertEquals(Arrays.asList("stickers/food/apple.png=3", "stickers/animals/frog.png=1"), rows);
    }

    /** Draws the row of the day and looks for the colour in the day's cell. */
    private static boolean dayShows(ListView list, int julianDay, int color) {
        // Returns at the first row whose week holds the day, so later rows are never drawn.
        for (int i = 0; i < list.getChildCount(); i++) {
            MonthView row = (MonthView) list.getChildAt(i);
            // The column is the day's offset from the row's first day; if the row starts on day J,
            // day J+2 gives column 2, and offsets outside 0 to 6 belong to another row.
            int column = julianDay - row.getFirstJulianDay();
            if (column < 0 || column >= 7) {
                continue;
            }
            // The row is drawn into its own bitmap at its laid-out size, so it must already have
            // been laid out.
            Bitmap bitmap = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
            row.draw(new Canvas(bitmap));
            // Each column is a seventh of the row width: in a 700-pixel row, column 2 scans x from
            // 200 to 299 over the full height.
            for (int x = column * row.getWidth() / 7; x < (column + 1) * row.getWidth() / 7; x++) {
                for (int y = 0; y < row.getHeight(); y++) {
                    if (bitmap.getPixel(x, y) == color) {
                        return true;
                    }
                }
            }
            return false;
        }
        // No shown row covers the day.
        throw new AssertionError("the day is not on the month screen");
    }

    private static List<String> tabTitles(StickerPickerActivity picker) {
        LinearLayout tabs = (LinearLayout) picker.findViewById(R.id.sticker_tabs);
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    /** The grid of the page whose first sticker path starts with prefix. */
    private static GridView grid(StickerPickerActivity picker, String prefix) {
        ViewPager pager = (ViewPager) picker.findViewById(R.id.sticker_pager);
        // Only pages the pager currently holds as children are searched, so a page must already
        // exist before its grid can be found, which is why tab 3 is clicked first.
        for (int i = 0; i < pager.getChildCount(); i++) {
            GridView grid = (GridView) pager.getChildAt(i).findViewById(R.id.stickerGrid);
            // Pages with an empty adapter are skipped; the first item is read as a String path.
            if (grid != null && grid.getAdapter() != null && grid.getAdapter().getCount() > 0
                    && ((String) grid.getAdapter().getItem(0)).startsWith(prefix)) {
                return grid;
            }
        }
        throw new AssertionError("no grid for " + prefix);
    }

    private static File writeSticker(String name, int color) throws Exception {
        // The file goes into a fixed folder under external storage, and the first part of the name
        // becomes its sticker folder and tab.
        File file = new File(Environment.getExternalStorageDirectory(), "AsusCalendarStickers/" + name);
        // mkdirs also creates the sticker folder named in the path.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so every pixel keeps the exact colour dayShows looks for; PNG
            // ignores the quality of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static List<String> paths(GridView grid) {
        List<String> paths = new ArrayList<String>();
        // Reads every adapter item in adapter order, including items not on screen.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            paths.add((String) grid.getAdapter().getItem(i));
        }
        return paths;
    }

    private static List<String> sorted(List<String> list) {
        // Sorts a copy so the caller's list keeps its order.
        List<String> copy = new ArrayList<String>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    private static void writePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is drawn at its laid-out size; a view never laid out has zero size, and
        // createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative, so it resolves against the working directory of the test run.
        File dir = new File("target/stickers");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
