/*
 * Keeps one dispatcher per Context in a weakly keyed map and sends each action to every registered
 * handler whose supported-type mask shares a bit with the action type. All the overloads build an
 * EventInfo and end in the same dispatch. That dispatch fills in the shown view type, records the
 * target of a GO_TO as the current time, and starts the platform editor for create or edit actions
 * that no handler took.
 */
package com.android.calendar;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.text.format.Time;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The controller: one per Context. Views dispatch actions (view, edit, go to a date...) as
 * EventInfo; each registered EventHandler gets those of the types it supports.
 */
public class EventActionDispatcher {
    private static final String TAG = "CalendarController";

    /**
     * Single bits, so a handler can OR several of them into getSupportedEventTypes and dispatch
     * tests them with AND.
     */
    public static final long CREATE_EVENT = 1L;
    public static final long VIEW_EVENT = 1L << 1;
    public static final long VIEW_EVENT_DETAILS = 1L << 2;
    public static final long EDIT_EVENT = 1L << 3;
    public static final long DELETE_EVENT = 1L << 4;
    public static final long GO_TO = 1L << 5;
    public static final long LAUNCH_SETTINGS = 1L << 6;
    public static final long EVENTS_CHANGED = 1L << 7;

    public static final int VIEW_TYPE_DETAIL = -1;
    public static final int VIEW_TYPE_CURRENT = 0;
    public static final int VIEW_TYPE_AGENDA = 1;
    public static final int VIEW_TYPE_DAY = 2;
    public static final int VIEW_TYPE_WEEK = 3;
    public static final int VIEW_TYPE_MONTH = 4;
    public static final int VIEW_TYPE_EDIT = 5;
    public static final int VIEW_TYPE_YEAR = 6;

    /** Extra of GO_TO: go to the date and select it. */
    public static final long EXTRA_GOTO_DATE = 1;

    /**
     * Weak keys let a context be collected together with its entry; every access locks on the map.
     */
    private static final WeakHashMap<Context, EventActionDispatcher> sInstances =
            new WeakHashMap<Context, EventActionDispatcher>();

    final Context mContext;
    final Time mTime = new Time();
    /**
     * Registering again under the same key replaces that handler, and the LinkedHashMap calls
     * handlers in registration order.
     */
    private final Map<Integer, EventHandler> mHandlers = new LinkedHashMap<Integer, EventHandler>();
    private final TimeZoneUpdater mTimeZoneUpdater = new TimeZoneUpdater(this);
    /**
     * Stays -1 until setViewType is called; only values above 0 replace VIEW_TYPE_CURRENT in
     * dispatch.
     */
    private int mViewType = -1;

    private EventActionDispatcher(Context context) {
        mContext = context;
        mTimeZoneUpdater.run();
        mTime.setToNow();
    }

    public static EventActionDispatcher getInstance(Context context) {
        synchronized (sInstances) {
            EventActionDispatcher dispatcher = sInstances.get(context);
            // The first call for a context creates and stores its dispatcher; later calls return
            // the same one.
            if (dispatcher == null) {
                dispatcher = new EventActionDispatcher(context);
                sInstances.put(context, dispatcher);
            }
            return dispatcher;
        }
    }

    /** Drops the controller of a context that is going away. */
    public static void removeInstance(Context context) {
        synchronized (sInstances) {
            sInstances.remove(context);
        }
    }

    public void registerEventHandler(int key, EventHandler handler) {
        mHandlers.put(key, handler);
    }

    public void deregisterEventHandler(int key) {
        mHandlers.remove(key);
    }

    public int getViewType() {
        return mViewType;
    }

    /** The view the main screen shows now. */
    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    /** The time the views are on (the last GO_TO's). */
    public long getTime() {
        return mTime.toMillis(false);
    }

    public void dispatch(Object sender, long eventType, long eventId, long startMillis,
            long endMillis, int x, int y, long selectedMillis) {
        EventInfo info = new EventInfo();
        info.eventType = eventType;
        info.id = eventId;
        // Times of 0 or less become null. For example, selectedMillis 0 leaves selectedTime null,
        // so a GO_TO falls back to startTime.
        info.startTime = toTime(startMillis);
        info.endTime = toTime(endMillis);
        info.selectedTime = toTime(selectedMillis);
        info.x = x;
        info.y = y;
        dispatch(sender, info);
    }

    public void dispatch(Object sender, long eventType, Time start, Time end, long eventId,
            int viewType) {
        // The start also serves as the selected time, and EXTRA_GOTO_DATE is set.
        dispatch(sender, eventType, start, end, start, eventId, viewType, EXTRA_GOTO_DATE, null, null);
    }

    public void dispatch(Object sender, long eventType, Time start, Time end, Time selected,
            long eventId, int viewType, long extra, String query, ComponentName componentName) {
        EventInfo info = new EventInfo();
        info.eventType = eventType;
        info.startTime = start;
        info.endTime = end;
        info.selectedTime = selected;
        info.id = eventId;
        info.viewType = viewType;
        info.flags = extra;
        info.query = query;
        info.componentName = componentName;
        dispatch(sender, info);
    }

    public void dispatch(Object sender, EventInfo info) {
        if (info.viewType == VIEW_TYPE_CURRENT && mViewType > 0) {
            // Handlers see the view that is shown.
            info.viewType = mViewType;
        }
        if (info.eventType == GO_TO) {
            // The selected time is used first, then the start; if both are null, the stored time
            // stays unchanged.
            Time time = info.selectedTime != null ? info.selectedTime : info.startTime;
            if (time != null) {
                mTime.set(time);
            }
        }
        boolean handled = false;
        // Iterates over a copy, so a handler may register or deregister during dispatch without
        // breaking the loop.
        for (EventHandler handler : new ArrayList<EventHandler>(mHandlers.values())) {
            if ((handler.getSupportedEventTypes() & info.eventType) != 0) {
                handler.handleEvent(info);
                handled = true;
            }
        }
        // Only actions that no handler supports fall back to startDefault.
        if (!handled) {
            startDefault(info);
        }
    }

    /** What nobody handled: the editor of the calendar app, by the standard intents. */
    private void startDefault(EventInfo info) {
        Intent intent = null;
        // Only create and edit have a fallback; any other unclaimed action is dropped.
        if (info.eventType == CREATE_EVENT) {
            intent = new Intent(Intent.ACTION_INSERT, Events.CONTENT_URI);
            putTimes(intent, info);
        } else if (info.eventType == EDIT_EVENT) {
            intent = new Intent(Intent.ACTION_EDIT, ContentUris.withAppendedId(Events.CONTENT_URI, info.id));
            putTimes(intent, info);
        }
        if (intent == null) {
            return;
        }
        // NEW_TASK lets the start work when the context isn't an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, the failure is logged and ignored.
            Logger2.w(TAG, "no editor for " + intent);
        }
    }

    private static void putTimes(Intent intent, EventInfo info) {
        if (info.startTime != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, info.startTime.toMillis(false));
        }
        if (info.endTime != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, info.endTime.toMillis(false));
        }
    }

    private Time toTime(long millis) {
        if (millis <= 0) {
            return null;
        }
        // Uses the controller's timezone.
        Time time = new Time(mTime.timezone);
        time.set(millis);
        return time;
    }
}
