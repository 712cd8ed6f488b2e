/*
 * Supplies the rows of an agenda list of calendar events: setEvents stores the list, or null when
 * it is empty, and notifies the list, and getCount, getItem and getView then read that list.
 * getView fills each row with the event's style, title, sticker, contact or organizer photo,
 * attached picture, time text and status icons. The photo and picture loads run as AsyncTasks that
 * receive the event id, which is also set as the view's tag. Two LruCaches from
 * CalendarPreferenceUtils hold event images and letter tiles and are fetched again if found null.
 * The display time's time zone is passed to the time formatting.
 */
package com.teltario.agenda;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.calendar.ColorChipView;
import com.android.calendar.CalendarLog;
import com.android.calendar.CalendarEvent;
import com.android.calendar.CalendarPreferenceUtils;
import com.android.calendar.ContactPhotoTask;
import com.android.calendar.EventImageTask;
import com.teltario.calendar.R;
import com.teltario.calendar.badge.BadgeUpdateService;
import com.teltario.sticker.StickerFactory;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.Locale;

public class AgendaAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList events;
    /**
     * The constructor copies the given Time into this instance with set, but setDisplayTime stores
     * the caller's object itself.
     */
    private Time displayTime = new Time();

    /**
     * Only stored and returned here; clearSelection resets it to 0, the same value it starts with.
     */
    private int selectedPosition = 0;

    /**
     * Reloaded on every getView call; the previous drawable's callback is cleared first so it no
     * longer refers to a view.
     */
    Drawable defaultPhoto = null;
    LruCache eventBitmapCache;
    LruCache letterTileCache;

    @Override
    public Object getItem(int position) {
        return getEvent(position);
    }

    public AgendaAdapter(Context context, Time displayTime) {
        this.mContext = context;
        this.displayTime.set(displayTime);
        eventBitmapCache = CalendarPreferenceUtils.getEventImageCache();
        letterTileCache = CalendarPreferenceUtils.getLetterTileCache();
    }

    @Override
    public int getCount() {
        return events == null ? 0 : events.size();
    }

    /**
     * Returns null and logs, rather than throwing, when there is no list or the position is at or
     * beyond its size.
     */
    public CalendarEvent getEvent(int position) {
        CalendarEvent event = null;
        if (events == null || position >= events.size()) {
            CalendarLog.d("EventListAdapter",
                    "[getItem] Data is null or invalid position. return null item");
        } else {
            event = (CalendarEvent) events.get(position);
        }
        return event;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         if (position >= events.size()) {
         CalendarLog.d("EventListAdapter", "Invalid postion, don't set item content");
         return null;
         }

         LayoutInflater layoutInflater = (LayoutInflater) mContext
         .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Rows are recycled, so every visibility and image below is set in both branches;
        // otherwise a reused row would keep the previous event's state.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.agenda_item, parent,
                    false);
        }

        if (defaultPhoto != null) {
            defaultPhoto.setCallback(null);
        }
        defaultPhoto = mContext.getResources().getDrawable(R.drawable.asus_calendar_people_default_list);

        ColorChipView color = (ColorChipView) convertView
                .findViewById(R.id.agenda_item_color);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView when = (TextView) convertView.findViewById(R.id.when);
        TextView startTime = (TextView) convertView.findViewById(R.id.start_time);
        TextView endTime = (TextView) convertView.findViewById(R.id.end_time);
        TextView where = (TextView) convertView.findViewById(R.id.where);
        View iconContainer = convertView.findViewById(R.id.icon_container);
        ImageView countdown = (ImageView) convertView.findViewById(R.id.countdown);
        ImageView repeat = (ImageView) convertView.findViewById(R.id.repeat);
        ImageView reminder = (ImageView) convertView.findViewById(R.id.reminder);
        ImageView sticker = (ImageView) convertView.findViewById(R.id.sticker);
        ImageView picture = (ImageView) convertView.findViewById(R.id.picture);
        ImageView photo = (ImageView) convertView.findViewById(R.id.photo);

        CalendarEvent calendarEvent = (CalendarEvent) events.get(position);

        View selectable = convertView.findViewById(R.id.agenda_item_selectable);
        // Reset the background and hide the separator on every bind, since a recycled row may
        // carry other values.
        selectable.setBackgroundResource(R.drawable.agenda_item_bg_normal);
        View rightSeperate = convertView.findViewById(R.id.right_separator);
        rightSeperate.setVisibility(View.GONE);

        CalendarPreferenceUtils.applyEventStyle(color, title, when, startTime, endTime, where, calendarEvent.displayStatus, calendarEvent.color,
        		calendarEvent.ownerAccount, calendarEvent.organizer);

        title.setText(calendarEvent.title);
        boolean hasSticker = false;
        // special event, always set the sticker first (0: birthday, 1: anniversary)
        if (calendarEvent.specialEvent != null) {
            if (calendarEvent.specialEvent.eventType == 0) {
                sticker.setImageResource(R.drawable.asus_sticker_cake_n);
                hasSticker = true;
            } else if (calendarEvent.specialEvent.eventType == 1) {
                sticker.setImageResource(R.drawable.asus_sticker_anniversary_n);
                hasSticker = true;
            }
        }

        // With no birthday or anniversary sticker, a sticker stored for the event id is tried,
        // scaled to icon size with 50 as the size argument.
        if (!hasSticker) {
            Bitmap b = StickerFactory.loadSticker(mContext, calendarEvent.id);
            if (b != null) {
                hasSticker = true;
                b = StickerFactory.scaleBitmapToIconSize(mContext, b, 50);
                sticker.setImageBitmap(b);
            }
        }

        if (!hasSticker) {
            sticker.setVisibility(View.GONE);
        } else {
            sticker.setVisibility(View.VISIBLE);
        }
        // set photo

        boolean hasPhoto = false;
        // The tag records which event this possibly recycled view now shows; the photo tasks get
        // the same id.
        photo.setTag(calendarEvent.id);
        if (calendarEvent.specialEvent != null && (calendarEvent.specialEvent.eventType == 0 || calendarEvent.specialEvent.eventType == 1)) {
            hasPhoto = true;
            photo.setVisibility(View.VISIBLE);
            // A negative contact id is clamped, so -1 becomes 0 before it is appended to the
            // contacts URI.
            long contactId = calendarEvent.contactId < 0 ? 0 : calendarEvent.contactId;
            Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
            ContactPhotoTask photoTask = new ContactPhotoTask(mContext, photo, calendarEvent.id);
            // Runs on the thread pool executor, so these loads can run in parallel, while the
            // plain execute() calls below use AsyncTask's default executor.
            photoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, contactUri);
        }
        // organizer photo, except for Facebook events
        if (!calendarEvent.accountType.equals("com.facebook.auth.login")) {
            // Despite its name, this holds the whole lowercased organizer string, or "" when there
            // is none, and it serves as the letter tile cache key.
            String displayFirstLetter = TextUtils.isEmpty(calendarEvent.organizer) ? "" : calendarEvent
                    .organizer.toLowerCase();
            if (!TextUtils.isEmpty(displayFirstLetter)
                    && !TextUtils.isEmpty(calendarEvent.ownerAccount)
                    && !calendarEvent.ownerAccount.equalsIgnoreCase(displayFirstLetter)){    
                hasPhoto = true;
                photo.setVisibility(View.VISIBLE);

                if (letterTileCache == null) {
                    letterTileCache = CalendarPreferenceUtils.getLetterTileCache();
                }
                // On a cache hit the tile is shown at once; on a miss the attendee's contact photo
                // is loaded by a task given the cache and key, and without an attendee contact the
                // default photo is shown.
                Drawable letterTitle = (Drawable) letterTileCache.get(displayFirstLetter);

                if (letterTitle != null) {
                    photo.setImageDrawable(letterTitle);
                } else {
                    if (calendarEvent.attendeeContactId != 0) {
                        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI,
                        		calendarEvent.attendeeContactId);
                        new ContactPhotoTask(mContext, photo,
                        		calendarEvent.id, displayFirstLetter, letterTileCache).execute(contactUri);
                    } else {
                        photo.setImageDrawable(defaultPhoto);
                    }
                }
            }
        }
        // Neither the special-event branch nor the organizer branch chose a photo, so the view is
        // hidden.
        if (!hasPhoto) {
            photo.setVisibility(View.GONE);
        }

        // set picture
        picture.setTag(calendarEvent.id);
        if (eventBitmapCache == null) {
            eventBitmapCache = CalendarPreferenceUtils.getEventImageCache();
        }
        // A cached image is shown immediately; otherwise the picture stays hidden, and a load is
        // started only when the event has an image path, with the cache passed to the task.
        BitmapDrawable bitmap = (BitmapDrawable) eventBitmapCache.get(calendarEvent.id);
        if (bitmap != null) {
            picture.setVisibility(View.VISIBLE);
            picture.setImageDrawable(bitmap);
        } else {
            picture.setVisibility(View.GONE);
            if (calendarEvent.imagePath != null) {
                EventImageTask attachmentTask = new EventImageTask(
                        mContext, picture, calendarEvent.id, eventBitmapCache);
                attachmentTask.execute(calendarEvent.imagePath);
            }
        }

        // The display time's zone, not the event's own, is given as the zone to show times in.
        String olsonTimeZone = displayTime.timezone;
        
        // A new builder and Formatter are made for each row and both are passed to the time text
        // helper.
        StringBuilder sb = new StringBuilder();
        Formatter f = new Formatter(sb, Locale.getDefault());

        CalendarPreferenceUtils.setEventTimeText(mContext, when, startTime, endTime,
        		calendarEvent.startMillis, calendarEvent.endMillis, calendarEvent.timezone,
        		calendarEvent.allDay, olsonTimeZone, f, sb);

        if (calendarEvent.hasCountdown) {
            countdown.setVisibility(View.VISIBLE);
        } else {
            countdown.setVisibility(View.GONE);
        }

        if (calendarEvent.isRepeating) {
            repeat.setVisibility(View.VISIBLE);
        } else {
            repeat.setVisibility(View.GONE);
        }

        String loc = (String) calendarEvent.location;
        boolean hasLocation = (loc != null && loc.length() > 0);
        if (hasLocation) {
            where.setVisibility(View.VISIBLE);
            where.setText(loc);
        } else {
            where.setVisibility(View.GONE);
        }

        if (calendarEvent.hasReminder) {
            reminder.setVisibility(View.VISIBLE);
        } else {
            reminder.setVisibility(View.GONE);
        }

        // The helper receives all four icon flags, together with the time views, to lay out the
        // icon container.
        CalendarPreferenceUtils.updateIconContainer(
                iconContainer, when, endTime,
        		calendarEvent.hasCountdown, calendarEvent.isRepeating,
        		calendarEvent.hasReminder, hasLocation);

        // Today's Julian day is taken in the event's time zone when it has one, otherwise in the
        // default zone. For example, at 23:30 UTC in a zone with gmtoff 7200 it is already the
        // next day, and that day is compared with startDay.
        Time todayTime = new Time();
        if (calendarEvent.timezone != null) {
            todayTime = new Time(calendarEvent.timezone);
        }
        long now = System.currentTimeMillis();
        todayTime.set(now);
        int currDay = Time.getJulianDay(now, todayTime.gmtoff);
        if (currDay == calendarEvent.startDay) {
            // For events that start today, an id found in the VIP set replaces any sticker chosen
            // above with the VIP icon and shows it; this runs last, so the VIP icon is what
            // remains.
            if (BadgeUpdateService.vipEventIds != null && BadgeUpdateService.vipEventIds.size() > 0) {
                Iterator<Integer> iterator = BadgeUpdateService.vipEventIds.iterator();
                while (iterator.hasNext()) {
                    Integer eventID = iterator.next();
                    if (eventID == calendarEvent.id) {
                        sticker.setImageResource(R.drawable.asus_calendar_vip_icon);
                        sticker.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }

        return convertView;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void clearSelection() {
        selectedPosition = 0;
    }

    public void setSelectedPosition(int selectPosition){
        selectedPosition = selectPosition;
    }

    public void setDisplayTime(Time displayTime) {
        this.displayTime = displayTime;
    }

    /**
     * A null or empty list is stored as null, so getCount returns 0. Otherwise sticker paths are
     * refreshed before notifyDataSetChanged, so the rows redrawn afterward are bound after the
     * refresh.
     */
    public void setEvents(ArrayList events) {
        if (events == null || events.size() == 0) {
            this.events = null;
            notifyDataSetChanged();
            return;
        }
        this.events = events;
        StickerFactory.refreshStickerPaths(mContext, this.events);
        notifyDataSetChanged();
    }
}
