/*
 * Keeps one sticker image path per calendar event in the Stickers content provider, keyed by
 * event_id. Reads come either as a batch map from event id to path or as a single lookup. Writes
 * go through setSticker, which tries an update first and inserts only when no row matched, or
 * deletes the row when the path is empty. A non-empty write also sets a flag in the general
 * preferences recording that stickers have been used.
 */
package com.teltario.sticker;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;

import com.android.calendar.GeneralPreferences;
import com.teltario.calendar.providers.Stickers;

import java.util.HashMap;
import java.util.List;

public class EventStickerStore {
	private static ContentValues values;

	private final static String[] eventStickerProjection = {
			"event_id",
			"sticker_path"
	};

	/**
	 * Builds an IN list from the ids and maps each returned event_id to its path; null or empty
	 * ids give an empty map without querying, and if two rows share an id the later one wins.
	 */
	public static HashMap queryStickerPaths(Context context, List<Long> eventIds) {
		HashMap result = new HashMap();

		if (eventIds != null && !eventIds.isEmpty()) {
			String selection = "event_id IN ('"
					+ TextUtils.join("', '", eventIds) + "')";

			Cursor cursor = context.getContentResolver().query(
					Stickers.CONTENT_URI,
					eventStickerProjection,
					selection,
					null, null
			);

			if (cursor != null) {
				try {
					while (cursor.moveToNext()) {
						// Column indexes follow eventStickerProjection: 0 is event_id, 1 is
						// sticker_path.
						long eventId = cursor.getLong(0);
						String path = cursor.getString(1);
						result.put(eventId, path);
					}
				} finally {
					cursor.close();
				}
			}
		}

		return result;
	}

	public static String getStickerPath(Context context, long eventId) {
		String result = null;

		// Negative ids are never queried and yield null, as does an id with no row.
		if (eventId >= 0) {
			Cursor cursor = context.getContentResolver().query(
					Stickers.CONTENT_URI,
					new String[]{"sticker_path"},
					"event_id = ?",
					new String[]{Long.toString(eventId)},
					null
			);

			if (cursor != null) {
				try {
					if (cursor.moveToFirst()) {
						result = cursor.getString(0);
					}
				} finally {
					cursor.close();
				}
			}
		}

		return result;
	}

	public static void setSticker(Context context, long eventId, String stickerPath) {
		if (!TextUtils.isEmpty(stickerPath)) {
			// Update the existing row, or insert one when none exists yet
			if (updateSticker(context, eventId, stickerPath) == 0) {
				insertSticker(context, eventId, stickerPath);
			}

			// Set only on a non-empty path; deleting leaves the flag as it was.
			SharedPreferences settings = GeneralPreferences.getSharedPreferences(context);
			settings.edit().putBoolean("preferences_sticker_used", true)
					.commit();
		} else {
			deleteSticker(context, eventId);
		}
	}

	private static void insertSticker(Context context, long eventId, String path) {
		values = new ContentValues();
		values.put("event_id", eventId);
		values.put("sticker_path", path);
		context.getContentResolver().insert(Stickers.CONTENT_URI, values);
	}

	private static int updateSticker(Context context, long eventId, String path) {
		values = new ContentValues();
		values.put("event_id", eventId);
		values.put("sticker_path", path);

		return context.getContentResolver().update(
				Stickers.CONTENT_URI,
				values,
				"event_id = ?",
				new String[]{Long.toString(eventId)}
		);
	}

	public static int deleteSticker(Context context, long eventId) {
		int count = context.getContentResolver().delete(
				Stickers.CONTENT_URI,
				"event_id = ?",
				new String[]{Long.toString(eventId)}
		);
		return count;
	}
}
