/*
 * The common part of the provider stand-ins (calendar, contacts, weather): an in-memory SQLite
 * database that the subclass's createSchema makes, batches applied in one transaction, and a change
 * signal (sendChange) that a batch gives once, at its end.
 */
package com.teltario.stubs;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.OperationApplicationException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

abstract class SQLiteStandInProvider extends ContentProvider {
    SQLiteOpenHelper helper;
    /** Inside applyBatch on this thread: whether something changed (told once at the end). */
    private final ThreadLocal<Boolean> batchChanged = new ThreadLocal<>();

    abstract void createSchema(SQLiteDatabase db);

    /** Tells of a change; inside a batch, once at its end. */
    void sendChange() {
    }

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) { // null name: in memory
            @Override public void onCreate(SQLiteDatabase db) { createSchema(db); }

            @Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }
        };
        return true;
    }

    /** Something changed: told now, or at the end of the batch it is part of. */
    void changed() {
        if (batchChanged.get() != null) {
            batchChanged.set(true);
        } else {
            sendChange();
        }
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        batchChanged.set(false);
        // ContentProvider's own applyBatch opens no transaction; here an operation that throws
        // rolls the whole batch back.
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
            boolean changed = batchChanged.get();
            batchChanged.remove();
            if (changed) sendChange();
        }
    }

    @Override
    public void shutdown() {
        helper.close();
    }
}
