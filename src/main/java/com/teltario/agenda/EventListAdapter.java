/*
 * Renders a list of calendar events as recycled agenda rows. setEvents installs the list, caching
 * stickers for it, and asks for a redraw. getView then resets and fills every child view of a row.
 * Contact photos and event pictures come from LRU caches obtained from BitmapUtils, or else from
 * asynchronous tasks given the target view. The held Time supplies only the time zone used to
 * format start and end times, and the selected position is simply stored and returned.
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

import com.android.calendar.BitmapUtils;
import com.android.calendar.CalendarApplication;
import com.android.calendar.CalendarEvent;
import com.android.calendar.ColorChipView;
import com.android.calendar.ContactPhotoTask;
import com.android.calendar.Logger2;
import com.android.calendar.PictureLoadTask;
import com.teltario.calendar.R;
import com.teltario.calendar.badge.BadgeUpdateService;
import com.teltario.sticker.StickerFactory;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.Locale;

public class EventListAdapter extends BaseAdapter {

    /**
     * Event pictures keyed by event id, handed to each PictureLoadTask; getView fetches the cache
     * again from BitmapUtils if this is null.
     */
    LruCache<Long, BitmapDrawable> pictureCache;
    /**
     * Contact photos keyed by the organizer's lower-cased email, handed to ContactPhotoTask for
     * the organizer branch of getView.
     */
    LruCache<String, Drawable> contactPhotoCache;
    /**
     * Replaced on every getView call and shown when the organizer has no contact photo id.
     */
    Drawable defaultPhoto = null;
    /**
     * Null both before setEvents and after it receives a null or empty list, which getCount
     * reports as 0 rows.
     */
    private ArrayList<CalendarEvent> events;
    /**
     * Only its timezone field is read, when start and end times are formatted.
     */
    private Time currentTime = new Time();
    private Context mContext;
    private int selectedPosition = 0;

    public EventListAdapter(Context context, Time currentTime) {
        mContext = context;
        // Copies the argument's fields into the adapter's own Time; setTime, by contrast, keeps
        // the passed reference itself.
        this.currentTime.set(currentTime);

        pictureCache = BitmapUtils.getPictureCache();
        contactPhotoCache = BitmapUtils.getContactPhotoCache();
    }

    @Override
    public int getCount() {
        return (events == null) ? 0 : events.size();
    }

    @Override
    public Object getItem(int position) {
        return getEvent(position);
    }

    /**
     * Returns null and logs when no list is set or the position is at or past its end.
     */
    public CalendarEvent getEvent(int position) {
        CalendarEvent item = null;
        if (events != null && position < events.size()) {
            item = events.get(position);
        } else {
            Logger2.debug("EventListAdapter",
                    "[getItem] Data is null or invalid position. return null item");
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position at or past the end yields null instead of a row.
        if (position >= events.size()) {
            Logger2.debug("EventListAdapter",
                    "Invalid postion, don't set item content");
            return null;
        }
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // A recycled row still shows the previous event, which is why each section below sets its
        // views both visible and gone rather than only one way.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.agenda_item, parent, false);
        }

        // Clears the old drawable's callback so it no longer points at a view it was last drawn
        // in, then loads a fresh default for this row.
        if (defaultPhoto != null) {
            defaultPhoto.setCallback(null);
        }
        defaultPhoto = mContext.getResources().getDrawable(
                R.drawable.asus_calendar_people_default_list);

        ColorChipView colorDisplayView = (ColorChipView) convertView
                .findViewById(R.id.agenda_item_color);

        TextView titleView = (TextView) convertView.findViewById(R.id.title);
        TextView whenView = (TextView) convertView.findViewById(R.id.when);

        TextView startTimeView = (TextView) convertView
                .findViewById(R.id.start_time);
        TextView endTimeView = (TextView) convertView
                .findViewById(R.id.end_time);
        TextView locationView = (TextView) convertView.findViewById(R.id.where);
        View iconContainer = convertView.findViewById(R.id.icon_container);
        ImageView countdownIconView = (ImageView) convertView
                .findViewById(R.id.countdown);
        ImageView repeatIconView = (ImageView) convertView
                .findViewById(R.id.repeat);
        ImageView reminderIconView = (ImageView) convertView
                .findViewById(R.id.reminder);

        ImageView stickerIconView = (ImageView) convertView
                .findViewById(R.id.sticker);
        ImageView pictureIconView = (ImageView) convertView
                .findViewById(R.id.picture);

        ImageView photoIconView = (ImageView) convertView
                .findViewById(R.id.photo);

        CalendarEvent item = events.get(position);

        // Background and separator are reset because a recycled row may carry other values.
        convertView.findViewById(R.id.agenda_item_selectable)
                .setBackgroundResource(R.drawable.agenda_item_bg_normal);

        convertView.findViewById(R.id.right_separator)
                .setVisibility(View.GONE);

        // add color chip
        BitmapUtils.setEventItemViews(
                colorDisplayView,
                titleView,
                whenView,
                startTimeView,
                endTimeView,
                locationView,
                item.ownerAccount,
                item.color,
                item.organizerName,
                item.organizerEmail);

        // add event title
        titleView.setText(item.title);

        // add event sticker (type 0: cake, type 1: anniversary)
        boolean hasSticker = false;
        // Types 0 and 1 use built-in icons; any other type, or no sticker, falls through to the
        // stored sticker bitmap for this event id, scaled to 50 dp.
        if (item.sticker != null) {
            if (item.sticker.stickerType == 0) {
                stickerIconView
                        .setImageResource(R.drawable.asus_sticker_cake_n);
                hasSticker = true;
            } else if (item.sticker.stickerType == 1) {
                stickerIconView
                        .setImageResource(R.drawable.asus_sticker_anniversary_n);
                hasSticker = true;
            }
        }
        if (hasSticker == false) {
            Bitmap stickerBitmap = StickerFactory.loadSticker(mContext,
                    item.id);
            if (stickerBitmap != null) {
                stickerIconView.setImageBitmap(StickerFactory.scaleToDp(
                        mContext, stickerBitmap, 50));
                hasSticker = true;
            }

        }
        if (hasSticker == false) {
            stickerIconView.setVisibility(View.GONE);
        } else {
            stickerIconView.setVisibility(View.VISIBLE);
        }
        // add contact photo for cake/anniversary stickers and for organizers whose name differs from their email
        photoIconView.setTag(item.id);
        // Either the sticker branch or the organizer branch can make the photo visible; when both
        // match, both load into the same view and the row is hidden only if neither did.
        boolean hasPhoto = false;
        if (item.sticker != null
                && (item.sticker.stickerType == 0 || item.sticker.stickerType == 1)) {
            photoIconView.setVisibility(View.VISIBLE);

            // A negative contact id is replaced by 0 before the contact URI is built.
            long contactId = (item.contactId < 0) ? 0 : item.contactId;
            Uri contactUri = ContentUris.withAppendedId(
                    ContactsContract.Contacts.CONTENT_URI, contactId);
            ContactPhotoTask contactTask = new ContactPhotoTask(
                    mContext, photoIconView, Long.valueOf(item.id));
            // Runs on the parallel thread-pool executor, while the organizer lookup below uses
            // execute and thus the serial default executor.
            contactTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    new Uri[] { contactUri });
            hasPhoto = true;
        }
        // Organizer photos are skipped for this one account type.
        if (!item.accountType.equals("com.facebook.auth.login")) {
            String e = (TextUtils.isEmpty(item.organizerEmail)) ? ""
                    : item.organizerEmail.toLowerCase();
            if (!TextUtils.isEmpty(e)) {
                if (!TextUtils.isEmpty(item.organizerName)
                        && !item.organizerName.equalsIgnoreCase(e)) {
                    photoIconView.setVisibility(View.VISIBLE);

                    if (contactPhotoCache == null) {
                        contactPhotoCache = BitmapUtils.getContactPhotoCache();
                    }
                    // A cached photo shows at once; on a miss a nonzero photoContactId starts a
                    // task that is given the key and cache, and a zero id shows the default
                    // drawable.
                    Drawable cachePic = contactPhotoCache.get(e);

                    if (cachePic != null) {
                        photoIconView.setImageDrawable(cachePic);
                    } else if (item.photoContactId != 0) {
                        Uri contactUri = ContentUris.withAppendedId(
                                ContactsContract.Contacts.CONTENT_URI,
                                item.photoContactId);
                        ContactPhotoTask contactTask = new ContactPhotoTask(
                                mContext, photoIconView,
                                Long.valueOf(item.id), e, contactPhotoCache);
                        contactTask.execute(new Uri[] { contactUri });
                    } else {
                        // Contact does not have photos, show the default photo icon
                        photoIconView.setImageDrawable(defaultPhoto);
                    }
                    hasPhoto = true;
                }
            }
        }
        if (!hasPhoto) {
            photoIconView.setVisibility(View.GONE);
        }

        // add picture
        pictureIconView.setTag(item.id);

        // The picture view is tagged with the event id just above, before any task is given it.
        if (pictureCache == null) {
            pictureCache = BitmapUtils.getPictureCache();
        }
        // On a miss the view stays gone; a task starts only if the event has a photo URI and
        // picture loading is allowed.
        BitmapDrawable picture_drawable = pictureCache.get(item.id);
        if (picture_drawable != null) {
            pictureIconView.setVisibility(View.VISIBLE);
            pictureIconView.setImageDrawable(picture_drawable);
        } else {
            pictureIconView.setVisibility(View.GONE);

            if (item.photoUri != null
                    && CalendarApplication.isPictureLoadAllowed(mContext)) {
                PictureLoadTask pictureTask = new PictureLoadTask(
                        mContext,
                        pictureIconView,
                        item.id,
                        pictureCache);
                pictureTask.execute(item.photoUri);
            }
        }

        // fill in start and end time
        String tz = currentTime.timezone;

        StringBuilder sb = new StringBuilder();
        // The Formatter writes into sb, which is also passed on its own, so both refer to the same
        // buffer.
        BitmapUtils.formatEventTime(mContext, whenView, startTimeView, endTimeView, item.startMillis,
                item.endMillis, item.timezone, item.allDay, tz, new Formatter(sb, Locale.getDefault()),
                sb);

        // show countdown icon
        if (item.hasCountdown) {
            countdownIconView.setVisibility(View.VISIBLE);
        } else {
            countdownIconView.setVisibility(View.GONE);
        }

        // show repeat icon
        if (item.isRepeating) {
            repeatIconView.setVisibility(View.VISIBLE);
        } else {
            repeatIconView.setVisibility(View.GONE);
        }

        // show location
        boolean hasLocation = false;
        String location = (String) item.location;
        // An empty location string is treated the same as null.
        if (location != null && location.length() > 0) {
            hasLocation = true;
        }
        if (hasLocation) {
            locationView.setVisibility(View.VISIBLE);
            locationView.setText(location);
        } else {
            locationView.setVisibility(View.GONE);
        }

        // show reminder icon
        if (item.hasReminder) {
            reminderIconView.setVisibility(View.VISIBLE);
        } else {
            reminderIconView.setVisibility(View.GONE);
        }

        // Show the icons, if necessary.
        BitmapUtils.updateIconVisibility(iconContainer, whenView, endTimeView,
                item.hasCountdown, item.isRepeating, item.hasReminder,
                hasLocation);

        // Show VIP icon, if necessary.
        Time eventTime = new Time();
        // Without an event time zone the Time uses the default zone; with one, "today" is judged
        // by that zone's offset from GMT.
        if (item.timezone != null) {
            eventTime = new Time(item.timezone);
        }

        final long now = System.currentTimeMillis();
        eventTime.set(now);
        // gmtoff is the zone's offset in seconds for the current instant, so this is today's
        // Julian day in the event's zone, compared with the event's own Julian day.
        int julianDay = Time.getJulianDay(now, eventTime.gmtoff);

        // Only check event with priority contact in current day
        if (julianDay == item.julianDay) {
            // A VIP match replaces whatever sticker image was set above and forces the view
            // visible; the scan stops at the first matching id.
            if (BadgeUpdateService.vipEventIds != null
                    && BadgeUpdateService.vipEventIds.size() > 0) {
                for (Integer eventId : BadgeUpdateService.vipEventIds) {
                    // The VIP icon overrides any sticker set above.
                    if (eventId.intValue() == item.id) {
                        stickerIconView.setImageResource(R.drawable.asus_calendar_vip_icon);
                        stickerIconView.setVisibility(View.VISIBLE);
                        break;
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Selection is only stored here; no row drawing reads it.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void clearSelection() {
        // Clearing sets 0, the same as the initial value, so "no selection" and "first row" look
        // alike.
        selectedPosition = 0;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setTime(Time time) {
        // Stores the caller's object and does not redraw, so rows already shown keep their old
        // time zone until getView runs again.
        currentTime = time;
    }

    public void setEvents(ArrayList<CalendarEvent> events) {
        // Empty lists are stored as null; for a non-empty list, stickers are cached before the
        // list is asked to redraw.
        if (events == null || events.size() == 0) {
            this.events = null;
            notifyDataSetChanged();
        } else {
            this.events = events;
            StickerFactory.cacheStickersForEvents(mContext, this.events);
            notifyDataSetChanged();
        }
    }

}
