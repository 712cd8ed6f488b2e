/*
 * Shows a grid of colour swatches and passes the picked colour, which arrives in onColorSelected,
 * to a listener before the dialog closes. After a restart the colour list and the current choice
 * come from the saved state, and otherwise from the arguments; the column count and the tablet
 * flag come from the arguments every time. showPaletteView builds the swatches and can be called
 * again to rebuild them, once both the grid and the colours exist.
 */
package com.android.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.GridLayout;

import com.android.colorpicker.ColorPickerSwatch;
import com.android.colorpicker.ColorPickerSwatch.OnColorSelectedListener;
import com.teltario.calendar.R;

/**
 * A dialog of colour swatches in a grid; a pick tells the listener and closes the dialog. The
 * colours and the chosen one are kept across a restart.
 */
public class ColorPickerDialogFragment extends DialogFragment implements OnColorSelectedListener {
    /**
     * Bundle keys shared by setArguments, onCreate and onSaveInstanceState.
     */
    private static final String KEY_COLORS = "colors";
    private static final String KEY_SELECTED = "selected_color";
    private static final String KEY_COLUMNS = "columns";
    private static final String KEY_TABLET = "tablet";

    protected int[] mColors;
    protected int mSelectedColor;
    private int mColumns;
    private boolean mIsTablet;
    /**
     * No bundle holds the listener, so after a restart the owner must set it again; until then a
     * pick only closes the dialog.
     */
    private OnColorSelectedListener mListener;
    private GridLayout mPalette;

    public static ColorPickerDialogFragment newInstance(int[] colors, int selectedColor, int columns,
            boolean isTablet) {
        ColorPickerDialogFragment fragment = new ColorPickerDialogFragment();
        fragment.setArguments(colors, selectedColor, columns, isTablet);
        return fragment;
    }

    protected void setArguments(int[] colors, int selectedColor, int columns, boolean isTablet) {
        Bundle args = new Bundle();
        args.putIntArray(KEY_COLORS, colors);
        args.putInt(KEY_SELECTED, selectedColor);
        args.putInt(KEY_COLUMNS, columns);
        args.putBoolean(KEY_TABLET, isTablet);
        setArguments(args);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved state holds only the colours and the choice, so the columns and the tablet
        // flag are read from the arguments, which the fragment keeps across a restart.
        Bundle state = savedInstanceState != null ? savedInstanceState : getArguments();
        mColors = state.getIntArray(KEY_COLORS);
        mSelectedColor = state.getInt(KEY_SELECTED);
        mColumns = getArguments().getInt(KEY_COLUMNS);
        mIsTablet = getArguments().getBoolean(KEY_TABLET);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(KEY_COLORS, mColors);
        outState.putInt(KEY_SELECTED, mSelectedColor);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mPalette = new GridLayout(getActivity());
        // Uses at least one column, even when the arguments hold 0 or a negative count.
        mPalette.setColumnCount(Math.max(1, mColumns));
        int padding = getResources().getDimensionPixelSize(R.dimen.color_swatch_margin);
        mPalette.setPadding(padding, padding, padding, padding);
        showPaletteView();
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.preferences_theme_color_title)
                .setView(mPalette).create();
    }

    /** Fills the grid with the current colours. */
    public void showPaletteView() {
        // Before onCreateDialog the grid doesn't exist yet, and without colours there is nothing
        // to show; in both cases the method returns without changes.
        if (mPalette == null || mColors == null) {
            return;
        }
        // Clears the old swatches so that a second call doesn't add duplicates.
        mPalette.removeAllViews();
        int size = getResources().getDimensionPixelSize(mIsTablet
                ? R.dimen.color_swatch_large : R.dimen.color_swatch_small);
        int margin = getResources().getDimensionPixelSize(R.dimen.color_swatch_margin);
        for (int color : mColors) {
            // Each swatch whose colour equals mSelectedColor is marked, so a colour that appears
            // twice in the list is marked twice.
            ColorPickerSwatch swatch = new ColorPickerSwatch(getActivity(), color,
                    color == mSelectedColor, this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            mPalette.addView(swatch, params);
        }
    }

    @Override
    public void onColorSelected(int color) {
        if (mListener != null) {
            mListener.onColorSelected(color);
        }
        // Stored after the listener has been told, so a state save before the dismissal keeps the
        // new choice.
        mSelectedColor = color;
        dismiss();
    }
}
