/*
 * Stores countdowns in a local SQLite table and serves them through the content provider calls. A
 * URI is either the whole table or one row by _id; where turns an item URI into an _id condition
 * joined with the caller's selection for query, update and delete. Each insert, and each update or
 * delete that touches rows, goes through changed, which notifies observers of the table URI and
 * broadcasts COUNTDOWN_CHANGED. call answers the IS_COUNTDOWN_SUPPORTED probe that
 * CountdownContract.isCountdownSupported makes.
 */
package com.teltario.calendar.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;

import com.teltario.calendarcontract.AsusCalendarContract;

/**
 * The app's own countdowns, for devices whose calendar provider keeps none: one table of
 * (event_id, _sync_id, start, end, allDay). A change is notified and broadcast as
 * COUNTDOWN_CHANGED, so the notification follows.
 */
public class CountdownProvider extends ContentProvider {
    private static final String TABLE = "countdowns";
    private static final int COUNTDOWNS = 1;
    private static final int COUNTDOWN_ID = 2;
    /**
     * A URI that fits neither pattern matches NO_MATCH (-1), which where rejects.
     */
    private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        sMatcher.addURI(CountdownContract.AUTHORITY, "countdowns", COUNTDOWNS);
        // "#" matches only a numeric segment, so ".../countdowns/abc" is an unknown URI.
        sMatcher.addURI(CountdownContract.AUTHORITY, "countdowns/#", COUNTDOWN_ID);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // The helper opens or creates countdowns.db only on the first getReadableDatabase or
        // getWritableDatabase call, not here.
        mHelper = new SQLiteOpenHelper(getContext(), "countdowns.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " _sync_id TEXT, event_id INTEGER, start INTEGER, end INTEGER, allDay INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    private static String where(Uri uri, String selection) {
        switch (sMatcher.match(uri)) {
            case COUNTDOWNS:
                return selection;
            case COUNTDOWN_ID:
                // For ".../countdowns/7" with selection "event_id=?" this gives "_id=7 AND
                // (event_id=?)"; the parentheses keep an OR in the selection from escaping the id
                // condition, and a null selection leaves just "_id=7".
                String byId = "_id=" + ContentUris.parseId(uri);
                return selection == null ? byId : byId + " AND (" + selection + ")";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE);
        Cursor c = qb.query(mHelper.getReadableDatabase(), projection, where(uri, selection),
                selectionArgs, null, null, sortOrder);
        // Every cursor, even one for a single row, watches the table URI, so any change reloads
        // it.
        c.setNotificationUri(getContext().getContentResolver(), CountdownContract.CONTENT_URI);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Rows are inserted only through the table URI; the database assigns _id.
        if (sMatcher.match(uri) != COUNTDOWNS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long id = mHelper.getWritableDatabase().insert(TABLE, null, values);
        changed();
        return ContentUris.withAppendedId(CountdownContract.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update(TABLE, values, where(uri, selection), selectionArgs);
        // Observers and receivers are told only when a row actually changed.
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete(TABLE, where(uri, selection), selectionArgs);
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Anything other than an item URI, unknown ones included, reports the directory type
        // instead of throwing.
        return sMatcher.match(uri) == COUNTDOWN_ID ? "vnd.android.cursor.item/countdown"
                : "vnd.android.cursor.dir/countdown";
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (CountdownContract.IS_COUNTDOWN_SUPPORTED.equals(method)) {
            Bundle result = new Bundle();
            // The answer uses the method name as its key, which is the key isCountdownSupported
            // reads.
            result.putBoolean(CountdownContract.IS_COUNTDOWN_SUPPORTED, true);
            return result;
        }
        // Any other method goes to ContentProvider's own call.
        return super.call(method, arg, extras);
    }

    private void changed() {
        getContext().getContentResolver().notifyChange(CountdownContract.CONTENT_URI, null);
        // The broadcast is limited to this app's package, so only its own receivers see the
        // change.
        getContext().sendBroadcast(new Intent(AsusCalendarContract.ACTION_COUNTDOWN_CHANGED)
                .setPackage(getContext().getPackageName()));
    }
}
