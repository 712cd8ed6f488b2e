/*
 * On a list tap, takes the CountdownItem stored as the row view's tag, starts the service with its
 * visibility-check intent, and closes the activity.
 */
package com.teltario.countdown;

import android.view.View;
import android.widget.AdapterView;

class CountdownItemClickListener implements AdapterView.OnItemClickListener {
    final CountdownActivity activity;

    CountdownItemClickListener(CountdownActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View childView, int position, long id) {
        CountdownItem countdown = (CountdownItem)childView.getTag();
        activity.startService(CountdownUtils.getVisibilityCheckIntent(activity, countdown));
        activity.finish();
    }
}
