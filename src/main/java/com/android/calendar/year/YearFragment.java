package com.android.calendar.year;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The year screen of the main activity: one YearView, on the year of the time it is given.
 */
public class YearFragment extends Fragment {
    private static final String KEY_TIME_MILLIS = "time_millis";

    public static YearFragment newInstance(long timeMillis) {
        YearFragment fragment = new YearFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_TIME_MILLIS, timeMillis);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YearView view = new YearView(getActivity());
        // After a restart the year shown last comes back, not the one first asked for.
        Bundle state = savedInstanceState != null && savedInstanceState.containsKey(KEY_TIME_MILLIS)
                ? savedInstanceState : getArguments();
        // Arguments without a time fall back to now.
        view.setTime(state.getLong(KEY_TIME_MILLIS, System.currentTimeMillis()));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        YearView view = getYearView();
        if (view != null) {
            // The year scrolled to is saved, so onCreateView brings it back after a restart.
            // Nothing is saved before the view exists.
            outState.putLong(KEY_TIME_MILLIS, view.getNearestPageTime());
        }
    }

    public YearView getYearView() {
        // The view is always the YearView built in onCreateView, or null when there is none.
        return (YearView) getView();
    }
}
