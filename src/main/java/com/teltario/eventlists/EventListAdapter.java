/*
 * Turns a list of calendar events into agenda rows for an Android list, with one agenda_item row
 * per event. changeEvent stores the list and notifies observers. getView then fills each new or
 * recycled row with colors, title, sticker, cover image, time text, location and indicator icons.
 * Cover images come from an LRU cache keyed by event id. On a miss, an async task that shares the
 * same cache loads the image. The display day's timezone controls how event times are formatted,
 * and a selection position is kept for callers but is not read by getView.
 */
package com.teltario.eventlists;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.Time;
import android.util.Log;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.calendar.ColorChipView;
import com.android.calendar.Event;
import com.android.calendar.LoadImageAsyncTask;
import com.android.calendar.Utils;
import com.teltario.calendar.R;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class EventListAdapter extends BaseAdapter {
    /// debug log switch
    private boolean LOGD = false;
    /// current display day, its timezone is used for event time display
    private Time mDisplayDay = new Time();
    /**
     * Starts at 0 and is changed only through setSelectionPosition and resetSelectionPosition.
     * Nothing in this class uses it when rows are drawn.
     */
    private int mSelectionPosition = 0;

    private Context mContext;
    private ArrayList<Event> mData;
    /// cache of loaded event cover images, keyed by event id
    LruCache<Long, BitmapDrawable> mCoversCache;

    /**
     * Time.set copies the fields of day into the adapter's own Time, so later changes to the
     * caller's object have no effect here. updateDisplayDay behaves differently.
     */
    public EventListAdapter(Context context, Time day) {
        mContext = context;
        mDisplayDay.set(day);
        mCoversCache = Utils.createImageCache();
    }

    @Override
    public int getCount() {
        // mData is null before the first changeEvent call and after changeEvent gets a null or
        // empty list, so both cases report zero rows.
        return (mData == null)?0: mData.size();
    }
    @Override
    public Event getItem(int position) {
        Event item = null;
        // Only the upper bound is checked. With three events, positions 0 to 2 return events and
        // position 3 returns null.
        if (null != mData && position < mData.size()) {
            item = mData.get(position);
        } else {
            if (LOGD) Log.d("EventListAdapter", "[getItem] Data is null or invalid position. return null item");
        }

        return item;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position at or past the list size gets no row at all; null is returned instead of a
        // view.
        if (position >= mData.size()) { //invalid postion, don't set item content
            if (LOGD) Log.d("EventListAdapter", "Invalid postion, don't set item content");
            return null;
        }
        LayoutInflater inflater = (LayoutInflater)mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView;
        if (convertView == null) {
            itemView = inflater.inflate(R.layout.agenda_item, parent, false);
        } else {
            itemView = convertView;
        }
        /// look up the item's child views
        ColorChipView headerColorChip = 
            (ColorChipView) itemView.findViewById(R.id.agenda_item_color);
        TextView titleView = (TextView) itemView.findViewById(R.id.title);
        TextView whenView = (TextView) itemView.findViewById(R.id.when);
        TextView startTimeView = (TextView) itemView.findViewById(R.id.start_time);
        TextView endTimeView = (TextView) itemView.findViewById(R.id.end_time);
        TextView whereView = (TextView) itemView.findViewById(R.id.where);
        View iconLyOut = itemView.findViewById(R.id.icon_container);
        ImageView countdown = (ImageView) itemView.findViewById(R.id.countdown);
        ImageView repeat = (ImageView) itemView.findViewById(R.id.repeat);
        ImageView reminder = (ImageView) itemView.findViewById(R.id.reminder);
        ImageView sticker = (ImageView) itemView.findViewById(R.id.sticker);
        ImageView picture = (ImageView) itemView.findViewById(R.id.picture);

        /// get event item placed on current postion
        Event item = mData.get(position);

        /// normal background, right separator hidden
        View divider = itemView.findViewById(R.id.agenda_item_selectable);
        // The background and separator are set again on every bind because a recycled convertView
        // may still hold the previous row's state.
        divider.setBackgroundResource(R.drawable.agenda_item_bg_normal);
        View rightDivider = itemView.findViewById(R.id.right_separator);
        rightDivider.setVisibility(View.GONE);

        /// set event color in respect to the difference types.
        Utils.setEventColor(headerColorChip,
                            titleView,
                            whenView,
                            startTimeView,
                            endTimeView,
                            whereView,
                            item.selfAttendeeStatus,
                            item.color,
                            item.ownerAccount,
                            item.organizer);
        
        titleView.setText(item.title);

        // event type 0 shows the cake sticker, 1 the anniversary sticker
        boolean hasSticker = false;
        // Rows with no extended property, or with any eventType other than 0 or 1, get no sticker.
        if (item.extendedProperity != null) {
            if (item.extendedProperity.eventType == 0) {
                sticker.setImageResource(R.drawable.asus_sticker_cake_n);
                hasSticker = true;
            } else if (item.extendedProperity.eventType == 1) {
                sticker.setImageResource(R.drawable.asus_sticker_anniversary_n);
                hasSticker = true;
            }
        }
        // Visibility is set in both branches so a recycled row that showed a sticker does not keep
        // it.
        if (!hasSticker) {
            sticker.setVisibility(View.GONE);
        } else {
            sticker.setVisibility(View.VISIBLE);
        }

        /// set event image asynchronously
        picture.setTag(item.id);
        // The cache is created again if it is missing, so the lookup below always has a cache to
        // read.
        if (mCoversCache == null) {
            mCoversCache = Utils.createImageCache();
        }
        // On a hit the image is shown at once. On a miss the picture stays hidden, and a load
        // starts only when the event has a cover path. The task gets the view, the event id it was
        // tagged with above, and the shared cache.
        BitmapDrawable cachedImage = mCoversCache.get(item.id);
        if (cachedImage != null) {
            picture.setVisibility(View.VISIBLE);
            picture.setImageDrawable(cachedImage);
        } else {
            picture.setVisibility(View.GONE);
            if (item.coverPath != null) {
                new LoadImageAsyncTask(mContext, picture, item.id, mCoversCache)
                        .execute(item.coverPath);
            }
        }

        //set event time
        Time eventTime = mDisplayDay;
        // Start and end times are formatted against the display day's timezone, and the event's
        // own timezone is passed separately. The same event can therefore show different clock
        // times when the display day's zone changes.
        String tzString = eventTime.timezone;
        StringBuilder sb = new StringBuilder();
        // Each row gets a new StringBuilder, and the Formatter writes into it for the chosen
        // locale. Both are handed to the formatting helper together.
        Formatter f = new Formatter(sb, Locale.getDefault());
        Utils.setEventListTimeField(mContext,
                                    whenView,
                                    startTimeView,
                                    endTimeView,
                                    item.startMillis,
                                    item.endMillis,
                                    item.timezone,
                                    item.allDay,
                                    tzString,
                                    f,
                                    sb);
        
        //set countdown icon
        if (item.hasCountdown) {
            countdown.setVisibility(View.VISIBLE);
        } else {
            countdown.setVisibility(View.GONE);
        }

        //set recurring icon
        if (item.isRepeating) {
            repeat.setVisibility(View.VISIBLE);
        } else {
            repeat.setVisibility(View.GONE);
        }

        boolean hasWhere = false;
        //set location text
        String location = (String) item.location;
        // An empty location counts as none. For example, "" hides the where view just as null
        // does.
        if (location != null && location.length() > 0) {
            hasWhere = true;
        }
        if (hasWhere) {
            whereView.setVisibility(View.VISIBLE);
            whereView.setText(location);
        } else {
            whereView.setVisibility(View.GONE);
        }

        //set reminder icon
        if (item.hasAlarm) {
            reminder.setVisibility(View.VISIBLE);
        } else {
            reminder.setVisibility(View.GONE);
        }

        // Row layout depends on which indicators are shown and whether a location line exists. It
        // is therefore adjusted only after every visibility above has been decided.
        Utils.setEventListItemLayoutParams(iconLyOut,
                                           whenView,
                                           endTimeView,
                                           item.hasCountdown,
                                           item.isRepeating,
                                           item.hasAlarm,
                                           hasWhere);

        return itemView;
    }

    public int getSelectionPosition() {
        return mSelectionPosition;
    }

    public void resetSelectionPosition() {
        mSelectionPosition = 0;
    }

    public void setSelectionPosition(int position) {
        mSelectionPosition = position;
    }

    /// update display day
    public void updateDisplayDay(Time day) {
       // The caller's Time object itself is stored, not a copy, so later changes to it affect how
       // rows are formatted the next time they are bound.
       mDisplayDay = day;
    }

    /// replace the event list; an empty list clears the data
    public void changeEvent(ArrayList<Event> days) {
        // Null and empty lists both clear mData, so getCount returns 0. Observers are notified in
        // either case.
        if (days == null || days.size() == 0) {
            this.mData = null;
            this.notifyDataSetChanged();
        } else {
            this.mData = days;
            this.notifyDataSetChanged();
        }
    }
}
