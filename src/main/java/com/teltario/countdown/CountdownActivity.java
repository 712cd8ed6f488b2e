/*
 * Lists saved countdowns and lets the user open one, delete one, or delete every countdown that
 * started before today. Queries and deletes go through CountdownQueryHandler, which reports back
 * through the CountdownCallback methods this activity implements. The list is reloaded on every
 * resume and on every change under the countdown URI. The observer is registered from onStart to
 * onStop, and the midnight receiver from onCreate to onDestroy.
 * CalendarInitializer.calendarEnabled picks both the URI and the projection each time one is
 * built.
 */
package com.teltario.countdown;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Time;
import android.widget.Button;
import android.widget.ListView;

import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarInitializer;
import com.android.calendar.Logger2;
import com.teltario.analytics.AnalyticsTracker;
import com.teltario.calendar.R;
import com.teltario.calendar.providers.CountdownContract;

public class CountdownActivity extends Activity implements CountdownCallback {
    /**
     * Redraws the adapter on the midnight broadcast without querying again.
     */
    private BroadcastReceiver midnightReceiver = new CountdownRefreshReceiver(this);
    /**
     * Package-private so CountdownRefreshReceiver can reach it.
     */
    CountdownAdapter countdownAdapter;
    private ListView mListView;
    private Button dismissOverdueButton;
    private CountdownQueryHandler queryHandler;
    /**
     * Reloads the list on any change under the countdown URI while the activity is started.
     */
    private ContentObserver calendarObserver = new CountdownObserver(this, new Handler());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.asus_countdown_activity);
        setTitle(R.string.countdown_title);

        IntentFilter filter = new IntentFilter();
        filter.addAction("asuscalendar.intent.action.MIDNIGHT_UPDATE");
        // Not exported, so other apps can't deliver this action to it.
        this.registerReceiver(midnightReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

        queryHandler = new CountdownQueryHandler(this, this);
        countdownAdapter = new CountdownAdapter(this, this);

        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs the initializer's service update when it hasn't run yet, before calendarEnabled is
        // read to pick the URI.
        if (!CalendarInitializer.initialized) {
            CalendarInitializer.getInstance(this).updateAsusServices();
        }

        Uri uri = CountdownContract.getContentUri(CalendarInitializer.calendarEnabled);
        // true also reports changes to descendant URIs, such as single countdown rows.
        getContentResolver().registerContentObserver(uri, true, calendarObserver);

        AnalyticsTracker.sendScreen(this, AnalyticsTracker.CalendarViewType.COUNTDOWN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground queries again, so edits made elsewhere show up.
        reloadCountdowns();
    }

    @Override
    protected void onStop() {
        Logger2.d("Calendar", ">>> Stop Countdown view.");
        super.onStop();
        getContentResolver().unregisterContentObserver(calendarObserver);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.unregisterReceiver(midnightReceiver);
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.countdown_container);
        mListView.setItemsCanFocus(true);
        mListView.setAdapter(countdownAdapter);
        mListView.setOnItemClickListener(new CountdownItemClickListener(this));

        dismissOverdueButton = (Button) findViewById(R.id.dismiss_overdue_btn);
        dismissOverdueButton.setOnClickListener(new DeleteOverdueListener(this));
    }

    /**
     * Disables the dismiss button until results arrive, then queries with token 0, ordered by
     * start and then end. The title-less projection is used when calendarEnabled is false.
     */
    final void reloadCountdowns() {
        setOverdueShown(false);
        boolean isUseAllProjection = CalendarInitializer.calendarEnabled;
        Uri uri = CountdownContract.getContentUri(isUseAllProjection);
        queryHandler.startQuery(0, null, uri, isUseAllProjection ? CountdownUtils.ALL_PROJECTION : CountdownUtils.PROJECTION_NO_TITLE, null, null, "start ASC, end ASC");
    }

    /**
     * Called when the query finds no countdowns; the screen closes, unless it is already
     * finishing.
     */
    @Override
    public void onEmpty() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * The button's enabled state is the only record of whether overdue countdowns are shown.
     */
    @Override
    public boolean isOverdueShown() {
        return dismissOverdueButton.isEnabled();
    }

    @Override
    public void setOverdueShown(boolean shown) {
        dismissOverdueButton.setEnabled(shown);
    }

    @Override
    public void deleteCountdown(long id) {
        // Deletes only the row whose id is appended to the current countdown URI.
        Uri selectedCountdown = ContentUris.withAppendedId(CountdownContract.getContentUri(CalendarInitializer.calendarEnabled), id);
        queryHandler.startDelete(0, null, selectedCountdown, null, null, 0L);
    }

    /**
     * Finds today's local midnight in the calendar time zone; for example, 15:30 becomes 00:00:00
     * of the same day. Every countdown whose start is before that is deleted.
     */
    void dismissOverdueCountdowns() {
        Time time = new Time(BitmapUtils.getTimeZone((Context) this, (Runnable)null));
        time.setToNow();
        time.hour = 0;
        time.minute = 0;
        time.second = 0;
        long today = time.normalize(true);

        String where = "start<?";
        String[] selectionArgs = new String[]{Long.toString(today)};
        Uri uri = CountdownContract.getContentUri(CalendarInitializer.calendarEnabled);
        queryHandler.startDelete(0, null, uri, where, selectionArgs, 0L);
    }
}
