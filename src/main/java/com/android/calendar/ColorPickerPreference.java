/*
 * A settings entry that shows the current theme colour as a swatch and opens a colour-picker
 * dialog when clicked. The palette and selected colour are read from `BitmapUtils` at
 * construction. The dialog reports a pick back through `onColorSelected`, which passes a changed
 * colour on to an optional `ColorSelectionListener`.
 */
package com.android.calendar;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.util.AttributeSet;
import android.view.View;

import com.android.colorpicker.ColorPickerSwatch.OnColorSelectedListener;
import com.teltario.calendar.R;

public class ColorPickerPreference extends Preference implements
        OnPreferenceClickListener, OnColorSelectedListener {
    private int mColor;
    private int[] mColors;
    private ColorSelectionListener colorChangeListener;

    public ColorPickerPreference(Context context) {
        super(context);
        init(context);
    }

    public ColorPickerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ColorPickerPreference(Context context,
                                 AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        setTitle(R.string.preferences_theme_color_title);

        setWidgetLayoutResource(R.layout.color_picker_preference);
        setOnPreferenceClickListener(this);

        // After the activity is recreated, an already open dialog is found by its tag and wired
        // back to this preference, so its selections still arrive here.
        if (context instanceof Activity) {
            ColorPickerDialogFragment fragment = (ColorPickerDialogFragment) ((
                            Activity) context).getFragmentManager().findFragmentByTag(
                            "color_picker_fragment_tag");
            if (fragment != null) {
                fragment.setOnColorSelectedListener(this);
            }
        }

        // These are set only here, so the swatch and the dialog's preselected colour reflect the
        // value read at construction.
        mColors = BitmapUtils.getColors(context);
        mColor = BitmapUtils.getSelectedColor(context);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        View colorView = view.findViewById(R.id.color_view);
        if (colorView != null) {
            colorView.setBackgroundColor(mColor);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        showDialog(null);
        // Returning false reports the click as not handled, though the dialog has already been
        // shown.
        return false;
    }

    private void showDialog(Bundle state) {
        int[] colors = mColors;
        int selectedColor = mColor;
        int columns = BitmapUtils.getNumColumns(getContext());
        Boolean isTablet = BitmapUtils.getBoolean(getContext(), R.bool.tablet_config);

        ColorPickerDialogFragment f = ColorPickerDialogFragment.
            newInstance(colors, selectedColor, columns, isTablet);
        f.setOnColorSelectedListener(this);
        // The context is cast to `Activity` here, so this preference must be hosted by an
        // activity. The same tag lets `init` find the dialog again.
        f.show(((Activity) getContext()).getFragmentManager(), "color_picker_fragment_tag");
    }

    @Override
    public void onColorSelected(int color) {
        // Picking the colour already stored in `mColor` is ignored; only a different colour
        // reaches the listener.
        if (mColor != color) {
            if (colorChangeListener != null) {
                colorChangeListener.setSelectedColor(color);
            }
        }
    }

    /**
     * The listener is optional; while it is null, selected colours are dropped.
     */
    public void setColorChangeListener(ColorSelectionListener listener) {
        this.colorChangeListener = listener;
    }
}
