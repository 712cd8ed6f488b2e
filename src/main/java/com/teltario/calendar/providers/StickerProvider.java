package com.teltario.calendar.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * The app's sticker table (contract: {@link Stickers}): one row per event that shows a sticker,
 * (_id, event_id, sticker_path). The path is an asset path ("stickers/folder/name.png") or an
 * absolute file path (external storage).
 *
 * Queries go through a non-strict SQLiteQueryBuilder, which wraps the selection in parentheses;
 * Analytics relies on that: it sends "sticker_path IN (...)) GROUP BY (sticker_path" with the
 * sort order "COUNT DESC LIMIT 10" to get the ten most used recent stickers.
 */
public class StickerProvider extends ContentProvider {
    static final String TABLE = "stickers";
    private static final int STICKERS = 1;
    private static final int STICKER_ID = 2;
    private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Only these two shapes are served; every other URI is rejected by insert, update, delete
        // and query.
        sMatcher.addURI(Stickers.AUTHORITY, "stickers", STICKERS);
        sMatcher.addURI(Stickers.AUTHORITY, "stickers/#", STICKER_ID);
    }

    private SQLiteOpenHelper mHelper;

    @Override
    public boolean onCreate() {
        // Version 1 with an empty onUpgrade: raising the version without adding code there leaves
        // the old table untouched.
        mHelper = new SQLiteOpenHelper(getContext(), "stickers.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + Stickers.EVENT_ID + " INTEGER, " + Stickers.STICKER_PATH + " TEXT)");
                // The index serves selections on event_id.
                db.execSQL("CREATE INDEX stickers_event_id ON " + TABLE + " (" + Stickers.EVENT_ID + ")");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The row's own condition for an item URI; null for the table URI. */
    private static String idClause(Uri uri) {
        switch (sMatcher.match(uri)) {
            case STICKERS:
                return null;
            case STICKER_ID:
                // For example, "stickers/12" gives "_id=12".
                return "_id=" + ContentUris.parseId(uri);
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    private static String where(Uri uri, String selection) {
        String byId = idClause(uri);
        if (byId == null) {
            return selection;
        }
        // An empty selection counts as none here. A caller's selection is wrapped in parentheses
        // so an OR inside it stays within that id.
        return selection == null || selection.isEmpty() ? byId : byId + " AND (" + selection + ")";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(TABLE);
        String byId = idClause(uri);
        if (byId != null) {
            // The builder ANDs this with the caller's selection, each side in its own parentheses.
            qb.appendWhere(byId);
        }
        // Not strict: the caller's selection is only wrapped in "(...)", never re-parsed.
        Cursor c = qb.query(mHelper.getReadableDatabase(), projection, selection, selectionArgs,
                null, null, sortOrder);
        // Every cursor watches the table URI, the one changed() notifies, so any write refreshes
        // it.
        c.setNotificationUri(getContext().getContentResolver(), Stickers.CONTENT_URI);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (sMatcher.match(uri) != STICKERS) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        long id = mHelper.getWritableDatabase().insert(TABLE, null, values);
        // A failed insert returns null and notifies nobody.
        if (id < 0) {
            return null;
        }
        Uri row = ContentUris.withAppendedId(Stickers.CONTENT_URI, id);
        changed();
        return row;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().update(TABLE, values, where(uri, selection),
                selectionArgs);
        // A write that touches no row notifies nobody.
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = mHelper.getWritableDatabase().delete(TABLE, where(uri, selection),
                selectionArgs);
        if (count > 0) {
            changed();
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        switch (sMatcher.match(uri)) {
            case STICKERS:
                return "vnd.android.cursor.dir/vnd.teltario.sticker";
            case STICKER_ID:
                return "vnd.android.cursor.item/vnd.teltario.sticker";
            default:
                // An unmatched URI gives null here, while the other methods throw.
                return null;
        }
    }

    /** The table URI: its observers and those of every row are told. */
    private void changed() {
        getContext().getContentResolver().notifyChange(Stickers.CONTENT_URI, null);
    }
}
