/*
 * Builds a confirm dialog for deleting an event, remembers which list row the user picks, and
 * deletes through the calendar provider on OK. A repeating event, one whose rule is non-empty,
 * gets a three-row list that chooses between a canceled exception, a rule cut off before this
 * occurrence, or removal of the whole event; any other event gets a plain message. After the
 * delete it can mail the guests or the organizer, then dispatches EVENTS_CHANGED so views reload,
 * and it may finish the activity.
 */
package com.android.calendar;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract.Events;
import android.text.TextUtils;
import android.text.format.Time;

import com.teltario.calendar.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Deletes an event after the user confirms it in a ConfirmDialogFragment. For a repeating event
 * the user picks this occurrence, this and the following ones, or all of them. The guests (or
 * the organizer) can be told by mail.
 */
public class DeleteEventHelper extends DialogListener {
    static final String DIALOG_TAG = "DeleteEventDialog";
    /**
     * Positions of the rows in the repeating-delete list, matched against the clicked position.
     */
    private static final int DELETE_SELECTED = 0;
    private static final int DELETE_ALL_FOLLOWING = 1;
    private static final int DELETE_ALL = 2;

    private final Context mContext;
    private final Activity mActivity;
    private final boolean mExitWhenDone;
    private ConfirmDialogFragment mDialog;
    private LongPressedEventInfo mInfo;
    /**
     * Stays -1 until a row is clicked. Both -1 and DELETE_ALL reach the default case of the
     * switch, so a non-repeating event, which has no list, is deleted whole.
     */
    private int mWhich = -1;

    public DeleteEventHelper(Context context, Activity activity, boolean exitWhenDone) {
        mContext = context;
        mActivity = activity;
        mExitWhenDone = exitWhenDone;
    }

    /** Shows the confirm dialog for the occurrence [startMillis, endMillis) of the event. */
    public void delete(long startMillis, long endMillis, long eventId, boolean isOrganizer,
            LongPressedEventInfo info) {
        mInfo = info;
        // Reset so that a pick from an earlier dialog doesn't carry over.
        mWhich = -1;
        ConfirmDialogFragment dialog = new ConfirmDialogFragment(this,
                mContext.getString(R.string.delete_event_title));
        if (!TextUtils.isEmpty(queryRrule(eventId))) {
            dialog.setLabels(new ArrayList<String>(Arrays.asList(
                    mContext.getResources().getStringArray(R.array.delete_repeating_labels))));
        } else {
            dialog.setMessage(mContext.getString(R.string.delete_this_event));
        }
        // The compose row is offered only when the event has attendees or the user can respond.
        if (info != null && (info.mHasAttendees || info.mCanRespond)) {
            dialog.enableCompose(isOrganizer);
        }
        // The dialog holds the event id and the times, so OK reads them back from the dialog,
        // including after attach.
        dialog.setEventInfo(eventId, startMillis, endMillis);
        mDialog = dialog;
        dialog.show(mActivity.getFragmentManager(), DIALOG_TAG);
    }

    /** Talks to a dialog that outlived the previous helper. */
    void attach(ConfirmDialogFragment dialog, LongPressedEventInfo info) {
        mDialog = dialog;
        mInfo = info;
        // Takes over the row already chosen in the surviving dialog.
        mWhich = dialog.itemClickPosition;
        dialog.setListener(this);
    }

    @Override
    public void onAsusItemClick(String dialogTag, int which) {
        mWhich = which;
    }

    @Override
    public void onAsusComposeRowClick() {
        if (mDialog != null && mDialog.composeCheckBox != null) {
            mDialog.composeCheckBox.toggle();
        }
    }

    @Override
    public void onAsusPositiveButtonClick(String dialogTag) {
        if (mDialog == null) {
            return;
        }
        long eventId = mDialog.getEventId();
        Uri uri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId);
        // Row 0 cancels only this occurrence, row 1 ends the series before it, and any other value
        // (2, or -1 when nothing was picked) deletes the event row.
        switch (mWhich) {
            case DELETE_SELECTED:
                deleteOccurrence(eventId, mDialog.getStartMillis());
                break;
            case DELETE_ALL_FOLLOWING:
                endSeriesBefore(eventId, uri, mDialog.getStartMillis());
                break;
            default:
                mContext.getContentResolver().delete(uri, null, null);
                break;
        }
        if (mDialog.composeCheckBox != null && mDialog.composeCheckBox.isChecked() && mInfo != null) {
            ArrayList<String> to = new ArrayList<String>(mInfo.mAttendeeEmails);
            // The organizer mails every attendee; anyone else mails only the organizer.
            if (!mInfo.mIsOrganizer) {
                to.clear();
                BitmapUtils.addAddress(to, mInfo.mOrganizer);
            }
            BitmapUtils.emailAttendees(mContext, to, mInfo.mOwnerAccount, mInfo);
        }
        EventActionDispatcher controller = EventActionDispatcher.getInstance(mActivity);
        // Tells handlers, such as the day screens, that events changed, and passes along the
        // current view type.
        controller.dispatch(this, EventActionDispatcher.EVENTS_CHANGED, null, null, null, eventId,
                controller.getViewType(), 0, null, null);
        // Finishes the activity only when the constructor asked for it.
        if (mExitWhenDone) {
            mActivity.finish();
        }
    }

    private String queryRrule(long eventId) {
        Cursor c = mContext.getContentResolver().query(
                ContentUris.withAppendedId(Events.CONTENT_URI, eventId), new String[] {Events.RRULE},
                null, null, null);
        if (c == null) {
            return null;
        }
        try {
            // Returns null when there is no cursor or no row; the callers also treat an empty rule
            // as not repeating.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    /** One occurrence goes: a canceled exception of the series at its start. */
    private void deleteOccurrence(long eventId, long startMillis) {
        Cursor c = mContext.getContentResolver().query(
                ContentUris.withAppendedId(Events.CONTENT_URI, eventId),
                new String[] {Events.CALENDAR_ID, Events.ALL_DAY, Events.EVENT_TIMEZONE, Events.TITLE},
                null, null, null);
        if (c == null) {
            return;
        }
        try {
            // If the event is gone, nothing is inserted.
            if (!c.moveToFirst()) {
                return;
            }
            ContentValues values = new ContentValues();
            values.put(Events.CALENDAR_ID, c.getLong(0));
            values.put(Events.ALL_DAY, c.getInt(1));
            values.put(Events.EVENT_TIMEZONE, c.getString(2));
            values.put(Events.TITLE, c.getString(3));
            // The new row is an exception of the series. It points at the parent and at the
            // original start of the occurrence, its canceled status hides that one occurrence, and
            // its start and end are both that start.
            values.put(Events.ORIGINAL_ID, eventId);
            values.put(Events.ORIGINAL_INSTANCE_TIME, startMillis);
            values.put(Events.ORIGINAL_ALL_DAY, c.getInt(1));
            values.put(Events.DTSTART, startMillis);
            values.put(Events.DTEND, startMillis);
            values.put(Events.STATUS, Events.STATUS_CANCELED);
            mContext.getContentResolver().insert(Events.CONTENT_URI, values);
        } finally {
            c.close();
        }
    }

    /** The series stops before this occurrence (its rule gets an UNTIL). */
    private void endSeriesBefore(long eventId, Uri uri, long startMillis) {
        String rrule = queryRrule(eventId);
        if (TextUtils.isEmpty(rrule)) {
            return;
        }
        Time until = new Time(Time.TIMEZONE_UTC);
        // One second before this occurrence, in UTC, so this occurrence and every later one fall
        // outside the series.
        until.set(startMillis - 1000);
        StringBuilder rule = new StringBuilder();
        for (String part : rrule.split(";")) {
            // Old UNTIL and COUNT parts are dropped, since a recurrence rule may carry only one of
            // the two. For example, FREQ=WEEKLY;COUNT=10;BYDAY=MO becomes FREQ=WEEKLY;BYDAY=MO;
            // followed by the new UNTIL.
            if (!part.startsWith("UNTIL=") && !part.startsWith("COUNT=") && !part.isEmpty()) {
                rule.append(part).append(';');
            }
        }
        rule.append("UNTIL=").append(until.format2445());
        ContentValues values = new ContentValues();
        values.put(Events.RRULE, rule.toString());
        mContext.getContentResolver().update(uri, values, null, null);
    }
}
