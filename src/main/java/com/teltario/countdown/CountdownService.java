/*
 * Handles countdown intents one at a time on IntentService's worker thread. It inserts a countdown
 * from event extras, deletes one by URI, or makes an event's calendar visible and then opens it.
 * Any other action reloads every countdown and rebuilds the single ongoing notification. It stops
 * early on a null intent, on a missing permission, or when neither contract reports countdown
 * support. The reload path stores the shown state through CountdownUtils and calls BitmapUtils
 * when the countdown is shown or hidden; updateNotification then cancels and reposts the
 * notification.
 */
package com.teltario.countdown;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.RemoteViews;

import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarInitializer;
import com.android.calendar.Logger2;
import com.android.emailcommon.utility.Utility;
import com.teltario.calendar.R;
import com.teltario.calendar.permission.PermissionHelper;
import com.teltario.calendar.providers.CountdownContract;
import com.teltario.calendarcontract.AsusCalendarContract.Countdowns;

import java.util.Collections;
import java.util.List;

public class CountdownService extends IntentService {

    private Handler mHandler;

    public CountdownService() {
        super(CountdownService.class.getSimpleName());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onStartCommand runs on the main thread, so this handler posts there. onHandleIntent runs
        // on the worker thread and uses it to show the toast.
        mHandler = new Handler();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        List<String> deniedPermissionList = PermissionHelper.getMissingPermissions(this, PermissionHelper.REQUIRED_PERMISSIONS);
        if (deniedPermissionList.size() > 0) {
            return;
        }

        if (!Countdowns.isCountdownSupported(this) && !CountdownContract.isCountdownSupported(this)) {
            Logger2.i("CountdownService", "countdown not supported");
            return;
        }

        String action = intent.getAction();
        ContentValues values;
        // All four extras are required; if any is missing, nothing is inserted. The sync id is
        // added only when present.
        if ("asuscalendar.intent.action.COUNTDOWN_INSERT".equals(action)) {
            Bundle extras = intent.getExtras();
            if (extras != null && extras.containsKey("countdownEventId")
                    && extras.containsKey("beginTime")
                    && extras.containsKey("endTime")
                    && extras.containsKey("allDay")) {

                values = new ContentValues();
                values.put("event_id", extras.getLong("countdownEventId"));
                if (extras.containsKey("countdownSyncId")) {
                    values.put("_sync_id", extras.getString("countdownSyncId"));
                }
                values.put("start", extras.getLong("beginTime"));
                values.put("end", extras.getLong("endTime"));
                values.put("allDay", extras.getBoolean("allDay"));

                Uri uri = CountdownContract.getContentUri(CalendarInitializer.calendarEnabled);
                getContentResolver().insert(uri, values);
            }
        } else if ("asuscalendar.intent.action.COUNTDOWN_DELETE".equals(action)) {
            Uri deleteUri = intent.getData();
            if (deleteUri != null) {
                // The toast is posted before the delete runs on this thread.
                mHandler.post(new DeleteToastRunnable(this));
                getContentResolver().delete(deleteUri, null, null);
            }
        } else if ("asuscalendar.intent.action.COUNTDOWN_CHECK_CALENDAR_VISIBILITY".equals(action)) {
            Uri countdownUri = intent.getData();
            if (countdownUri != null) {
                // Only a two-segment URI (a single row) is checked. result[0] is used as a
                // calendar row id, and when result[1] is "0" that calendar's visible column is set
                // to 1.
                if (countdownUri.getPathSegments().size() == 2) {
                    String[] result = Utility.getRowColumns(this, countdownUri, CountdownUtils.EVENT_PROJECTION, null, null);
                    if (result != null && result[1].equals("0")) {
                        values = new ContentValues();
                        values.put("visible", 1);
                        getContentResolver().update(Uri.withAppendedPath(CalendarContract.Calendars.CONTENT_URI, result[0]), values, null, null);
                    }
                }

                // Opens the view whether or not the calendar's visibility was changed.
                startActivity(CountdownUtils.getViewIntent(this, intent));
            }
        } else {
            // Any other action, including boot and provider changes, reloads every countdown and
            // rebuilds the notification.
            List<CountdownItem> countdowns = null;
            boolean isUseAllProjection = CalendarInitializer.calendarEnabled;
            Uri loadUri = CountdownContract.getContentUri(isUseAllProjection);
            String[] projection = isUseAllProjection ? CountdownUtils.ALL_PROJECTION : CountdownUtils.PROJECTION_NO_TITLE;

            // Uses the same projection choice and ordering as the activity.
            Cursor cursor = getContentResolver().query(loadUri, projection, null, null, "start ASC, end ASC");
            if (cursor != null) {
                try {
                    // The last argument is true when the title-less projection was used.
                    countdowns = CountdownUtils.queryCountdowns(this, cursor, !isUseAllProjection);
                } finally {
                    cursor.close();
                }
            }

            if (countdowns == null || countdowns.isEmpty()) {
                // With no countdowns, this returns before updateNotification when the first
                // preference is true and the notification isn't marked shown. Otherwise it marks
                // the notification hidden and cancels it below.
                if (CountdownUtils.hasCountdownNotification(this) && !CountdownUtils.isCountdownNotificationShown(this)) {
                    return;
                }

                CountdownUtils.setCountdownNotificationShown(this, false);
                BitmapUtils.onCountdownHidden(this);
            } else {
                // Sorted by CountdownItem's natural order; the notification text follows this
                // order.
                Collections.sort(countdowns);
                // On COUNTDOWN_CHANGED while already shown, the flag and the shown call are
                // skipped; every other case sets them.
                if (!"asuscalendar.intent.action.COUNTDOWN_CHANGED".equals(action) || !CountdownUtils.isCountdownNotificationShown(this)) {
                    CountdownUtils.setCountdownNotificationShown(this, true);
                    BitmapUtils.onCountdownShown(this);
                }
            }

            updateNotification(countdowns);
        }
    }

    /**
     * Cancels first, so an empty or null list leaves no notification.
     */
    private void updateNotification(List<CountdownItem> list) {
        NotificationManager notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel("countdown_notification", 0);

        if (list == null || list.size() <= 0) {
            return;
        }

        int listSize = list.size();
        // Takes the first non-negative countdownDays in list order, not the smallest. Example:
        // [-2, 3, 1] gives 3, and a list of only negatives leaves -1.
        int upcomingDays = -1;

        for (int i = 0; i < listSize; i++) {
            int countdownDays = list.get(i).countdownDays;
            if (countdownDays > -1) {
                upcomingDays = countdownDays;
                break;
            }
        }

        Logger2.d("CountdownService", "upcoming countdown days = " + upcomingDays);

        // Since Android 8 a notification shows only in a channel.
        notificationManager.createNotificationChannel(new NotificationChannel("countdown",
                getString(R.string.countdown_title), NotificationManager.IMPORTANCE_LOW));
        Notification.Builder notificationBuilder = new Notification.Builder(this, "countdown");
        setSmallIconForDays(notificationBuilder, upcomingDays);
        // A negative day count means there is no upcoming countdown and gets minimum priority;
        // zero or more gets high priority.
        if (upcomingDays < 0) {
            notificationBuilder.setPriority(Notification.PRIORITY_MIN);
        }else {
            notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        }
        notificationBuilder.setShowWhen(false);
        // Ongoing, so the user can't swipe it away.
        notificationBuilder.setOngoing(true);

        RemoteViews remoteViews;
        // One item: tapping opens it through the service, and the delete button is wired. Several:
        // titles are joined as "A, B, C", tapping opens the activity, and there is no delete
        // button.
        if (listSize == 1) {
            CountdownItem countdown = list.get(0);
            notificationBuilder.setContentIntent(createDeleteIntent(countdown));
            PendingIntent deletePendingIntent = CountdownUtils.getDeletePendingIntent(this, countdown.id);
            remoteViews = buildRemoteViews(upcomingDays, countdown.title, CountdownUtils.getDateRangeText(this, countdown), deletePendingIntent);
        }else {
            StringBuilder multiEventTitle = new StringBuilder(list.get(0).title);
            for (int i = 1; i < listSize; i++) {
                multiEventTitle.append(", ").append(list.get(i).title);
            }

            notificationBuilder.setContentIntent(createActivityPendingIntent());
            remoteViews = buildRemoteViews(upcomingDays, getString(R.string.countdown_events_string, listSize), multiEventTitle.toString(), null);
        }

        notificationBuilder.setContent(remoteViews);
        if (BitmapUtils.isLollipopOrLater()) {
            notificationBuilder.setCategory(Notification.CATEGORY_EVENT);
        }

        Notification notification = notificationBuilder.build();
        notificationManager.notify("countdown_notification", 0, notification);
    }

    /**
     * Negative and zero share the count0 icon, 1 to 7 each have their own, and 8 or more share
     * count7_more.
     */
    private void setSmallIconForDays(Notification.Builder builder, int days) {
        if (days < 0) {
            builder.setSmallIcon(R.drawable.asus_calendar_count0);
        } else {
            switch (days) {
                case 0:
                    builder.setSmallIcon(R.drawable.asus_calendar_count0);
                    break;
                case 1:
                    builder.setSmallIcon(R.drawable.asus_calendar_count1);
                    break;
                case 2:
                    builder.setSmallIcon(R.drawable.asus_calendar_count2);
                    break;
                case 3:
                    builder.setSmallIcon(R.drawable.asus_calendar_count3);
                    break;
                case 4:
                    builder.setSmallIcon(R.drawable.asus_calendar_count4);
                    break;
                case 5:
                    builder.setSmallIcon(R.drawable.asus_calendar_count5);
                    break;
                case 6:
                    builder.setSmallIcon(R.drawable.asus_calendar_count6);
                    break;
                case 7:
                    builder.setSmallIcon(R.drawable.asus_calendar_count7);
                    break;
                default:
                    builder.setSmallIcon(R.drawable.asus_calendar_count7_more);
            }
        }
    }

    private RemoteViews buildRemoteViews(int days, String title, String when, PendingIntent deletePendingIntent) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.asus_countdown_item);
        remoteViews.setTextViewText(R.id.title, title);
        remoteViews.setTextViewText(R.id.when, when);

        // Days from 0 to 3 get one background color; negative days and days above 3 get the other.
        // For example, 3 and 4 differ.
        int iconBackgroundColor = days >= 0 && days <= 3 ? 0xFFD04D4D : 0xFF5CA2C6;
        remoteViews.setInt(R.id.countdown_large_icon, "setBackgroundColor", iconBackgroundColor);

        // Negative counts use a separate text color; zero or more use white.
        if (days < 0) {
            remoteViews.setTextColor(R.id.countdown_count, 0xFF8BD2F6);
            remoteViews.setTextColor(R.id.countdown_unit, 0xFF8BD2F6);
        } else {
            remoteViews.setTextColor(R.id.countdown_count, Color.WHITE);
            remoteViews.setTextColor(R.id.countdown_unit, Color.WHITE);
        }

        remoteViews.setTextViewText(R.id.countdown_count, CountdownUtils.formatCount(days, true));
        remoteViews.setTextViewText(R.id.countdown_unit, CountdownUtils.getUnitText(this, days));

        // A null intent, which the multi-item case passes, hides the delete button.
        if (deletePendingIntent != null) {
            remoteViews.setOnClickPendingIntent(R.id.delete_btn, deletePendingIntent);
            remoteViews.setViewVisibility(R.id.delete_btn, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.delete_btn, View.GONE);
        }

        return remoteViews;
    }

    private PendingIntent createActivityPendingIntent() {
        Intent intent = new Intent();
        intent.setClass(this, CountdownActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so each call replaces
        // its extras.
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Wraps the visibility-check intent for this service. Request code 0 with FLAG_UPDATE_CURRENT
     * means the latest single countdown replaces any earlier one.
     */
    private PendingIntent createDeleteIntent(CountdownItem countdown) {
        Intent intent = CountdownUtils.getVisibilityCheckIntent(this, countdown);
        return PendingIntent.getService(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
