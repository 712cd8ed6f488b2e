/*
 * Backs the countdown list view. The query handler passes each new cursor to updateItems, which
 * rebuilds and sorts the item list, and the list then draws rows through getCount, getItem and
 * getView. Each row colors its icon and count by the days remaining, shows the title and date
 * range, and wires its delete button to a DeleteItemListener. That listener reports back through
 * the shared CountdownCallback, which also receives the adapter's empty notice and overdue flag.
 */
package com.teltario.countdown;

import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.calendar.CalendarInitializer;
import com.android.calendar.StateDrawable;
import com.android.calendar.BitmapUtils;
import com.teltario.calendar.R;

import java.util.Collections;
import java.util.List;

public class CountdownAdapter extends BaseAdapter {
    CountdownCallback callback;
    private List<CountdownItem> items;
    Context mContext;

    public CountdownAdapter(Context context, CountdownCallback callback) {
        this.mContext = context;
        this.callback = callback;
    }

    public void updateItems(Cursor cursor) {
        // When calendarEnabled is false the call runs in phone mode: titles are looked up from the
        // events table, and countdowns whose events are gone are deleted. Otherwise titles come
        // from the cursor itself.
        this.items = CountdownUtils.queryCountdowns(this.mContext, cursor, !CalendarInitializer.calendarEnabled);
        // queryCountdowns returns an empty list rather than null, so an empty result reaches
        // onEmpty. Otherwise sorting through compareWith puts the soonest countdown first.
        if (this.items != null && !this.items.isEmpty()) {
            Collections.sort(this.items);
        } else {
            this.callback.onEmpty();
        }
    }

    public int getCount() {
        int i = 0;
        if (this.items != null) {
            i = this.items.size();
        }
        return i;
    }

    public long getItemId(int i) {
        if (this.items == null || i >= this.items.size()) {
            return -1;
        }
        return this.items.get(i).id;
    }

    public Object getItem(int i) {
        if (this.items == null || i >= this.items.size()) {
            return null;
        }
        return this.items.get(i);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.items == null || position >= this.items.size()) {
            return null;
        }
        CountdownItem countdownItem = (CountdownItem) getItem(position);
        int i = countdownItem.countdownDays;
        // The first overdue row that is drawn sets the callback's flag. Nothing here clears it
        // again.
        if (i < 0 && !this.callback.isOverdueShown()) {
            this.callback.setOverdueShown(true);
        }
        if (convertView == null) {
            convertView = ((LayoutInflater) this.mContext.getSystemService("layout_inflater")).inflate(R.layout.asus_countdown_item, parent, false);
        }
        convertView.setTag(countdownItem);
        View findViewById = convertView.findViewById(R.id.countdown_large_icon);
        // There are three icon backgrounds: overdue (negative), 0 to 3 days, and later. For
        // example, 2 days picks the middle color and 4 days the last. updateCountView applies the
        // same boundary to the count text.
        if (i < 0) {
            findViewById.setBackgroundColor(-3618616);
        } else if (i <= 3) {
            findViewById.setBackgroundColor(-4047298);
        } else {
            findViewById.setBackgroundColor(-2302756);
        }
        CountdownUtils.updateCountView(this.mContext, convertView, i);
        TextView textView = (TextView) convertView.findViewById(R.id.title);
        textView.setText(countdownItem.title);
        textView.setTextColor(-16777216);
        TextView textView2 = (TextView) convertView.findViewById(R.id.when);
        textView2.setText(CountdownUtils.getDateRangeText(this.mContext, countdownItem));
        textView2.setTextColor(-16777216);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.delete_btn);
        StateDrawable stateDrawable = new StateDrawable(this.mContext);
        int themeColor = BitmapUtils.getThemeColor(this.mContext);
        Drawable drawable = this.mContext.getResources().getDrawable(R.drawable.asus_calendar_icon_delete_p);
        drawable.setColorFilter(new PorterDuffColorFilter(themeColor, PorterDuff.Mode.MULTIPLY));
        // 16842919 is android.R.attr.state_pressed
        stateDrawable.addState(new int[]{16842919}, drawable);
        stateDrawable.addState(new int[0], this.mContext.getResources().getDrawable(R.drawable.asus_calendar_icon_delete_n));
        imageView.setBackground(stateDrawable);
        // Every bind attaches a new listener that holds this row's item, so a recycled view
        // deletes the countdown it currently shows.
        imageView.setOnClickListener(new DeleteItemListener(this, countdownItem));
        return convertView;
    }
}
