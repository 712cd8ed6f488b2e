/*
 * Content observer that handles every change notification, including ones this app causes, by
 * asking the owning EventListFragment to reload its events.
 */
package com.teltario.agenda;

import android.database.ContentObserver;
import android.os.Handler;

class EventsObserver extends ContentObserver {
    final EventListFragment fragment;

   EventsObserver(EventListFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    public boolean deliverSelfNotifications() {
        return true;
    }

    public void onChange(boolean selfChange) {
        fragment.eventsChanged();
    }
}
