/*
 * Loads the color picker dialog's palette through two chained asynchronous queries. The token 2
 * result supplies an account name, account type and current color, which are written onto the
 * dialog and then used as selection arguments for a colors query (token 4). The token 4 result
 * fills the dialog's color counts and sorted color array, falling back to a default color resource
 * when the account allows it, and then shows the palette. Token 4 depends on the account fields
 * that token 2 left on the dialog.
 */
package com.android.calendar;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.android.colorpicker.HsvColorComparator;

import java.util.ArrayList;
import java.util.Arrays;

class ColorPickerQueryHandler extends BaseQueryHandler {
    final CalendarColorPickerDialog dialog;
    ColorPickerQueryHandler(CalendarColorPickerDialog dlg, Context context) {
        super(context);
        dialog = dlg;
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        if(cursor == null) return;
        // Results that arrive after the hosting activity is gone or finishing are closed and
        // dropped, because the dialog can no longer be updated.
        Activity activity = dialog.getActivity();
        if (activity == null || activity.isFinishing()) {
            cursor.close();
            return;
        }

        switch (token) {
            case 2:
                // An empty account result leaves nothing to pick from, so the dialog is dismissed
                // rather than left blank.
                if (!cursor.moveToFirst()) {
                    cursor.close();
                    dialog.dismiss();
                    break;
                }

                dialog.mAccountName = cursor.getString(0);
                dialog.mAccountType = cursor.getString(1);
                // The current color goes through toDisplayColor, the same conversion the token 4
                // palette entries get, so both are in the same form.
                dialog.mSelectedColor = BitmapUtils.toDisplayColor(cursor.getInt(2));
                Uri uri = CalendarContract.Colors.CONTENT_URI;
                String[] mSelectionArgs;
                mSelectionArgs = new String[]{dialog.mAccountName, dialog.mAccountType};
                // The cursor is closed before the next query starts because every value it held
                // has already been copied onto the dialog.
                cursor.close();
                startQuery(
                        4,
                        null,
                        uri,
                        CalendarColorPickerDialog.PROJECTION,
                        "account_name=? AND account_type=? AND color_type=0",
                        mSelectionArgs,
                        null);
                break;

            case 4:
                boolean shouldUseDefaultColors = BitmapUtils.shouldUseDefaultColors(
                        dialog.mAccountName, dialog.mAccountType);

                boolean cursorAvail = cursor.moveToFirst();
                // The dialog is dismissed only when there are no rows and the account also rules
                // out defaults; an empty result with defaults allowed continues.
                if (!cursorAvail && !shouldUseDefaultColors) {
                    // No data and no fallback to defaults, nothing to do.
                    cursor.close();
                    dialog.dismiss();
                    break;
                }

                // The counts are cleared before refilling so that a repeated query keeps no colors
                // from an earlier result.
                dialog.colorCounts.clear();
                ArrayList<Integer> colorValues =
                        new ArrayList<Integer>();

                if (cursorAvail) {
                    do {
                        // Column 0 holds the raw color and column 1 its count. The map is keyed by
                        // display color, so two rows with the same display color overwrite one
                        // entry while both are added to the list.
                        int colorCount = cursor.getInt(1);
                        int color = BitmapUtils.toDisplayColor(
                                cursor.getInt(0));
                        dialog.colorCounts.put(color, colorCount);
                        colorValues.add(color);
                    } while (cursor.moveToNext());
                }

                // Fall back to the default colors when the provider returned none
                if (colorValues.size() == 0 && shouldUseDefaultColors) {
                    BitmapUtils.addDefaultColors(
                            dialog.context, colorValues, activity.getResources(),
                            com.teltario.calendar.R.array.asus_default_calendar_color_list);
                    // Records whether the palette came from the resource rather than from the
                    // provider.
                    dialog.mUseDefaultColors = true;
                } else {
                    dialog.mUseDefaultColors = false;
                }

                Integer[] colorArray = colorValues.toArray(
                        new Integer[colorValues.size()]);
                // Sorting with HsvColorComparator fixes the swatch order regardless of the
                // provider's row order.
                Arrays.sort(colorArray, new HsvColorComparator());

                dialog.mColors = new int[colorArray.length];

                for (int i = 0; i < dialog.mColors.length; i++) {
                    dialog.mColors[i] = colorArray[i];
                }

                // Runs last, after every dialog field for this result has been assigned.
                dialog.showPaletteView();
                cursor.close();
                break;
        }
    }
}
