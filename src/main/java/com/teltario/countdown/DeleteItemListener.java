/*
 * Click handler for one row's delete button. It passes that row's countdown id to the adapter's
 * callback, which does the deletion, and then shows a confirmation toast using the adapter's
 * context.
 */
package com.teltario.countdown;

import android.view.View;
import android.widget.Toast;

import com.teltario.calendar.R;

class DeleteItemListener implements View.OnClickListener {
    final CountdownAdapter adapter;
    final CountdownItem item;

    DeleteItemListener(CountdownAdapter countdownAdapter, CountdownItem countdownItem) {
        this.adapter = countdownAdapter;
        this.item = countdownItem;
    }

    public void onClick(View view) {
        this.adapter.callback.deleteCountdown(this.item.id);
        Toast.makeText(this.adapter.mContext, this.adapter.mContext.getResources().getString(R.string.delete_this_countdown), 0).show();
    }
}
