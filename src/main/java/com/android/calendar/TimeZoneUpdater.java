/*
 * Sets the owner's mTime zone from BitmapUtils.getTimeZone, passing itself, then renormalizes
 * mTime with DST ignored.
 */
package com.android.calendar;

class TimeZoneUpdater implements Runnable {
    final EventActionDispatcher owner;

    TimeZoneUpdater(EventActionDispatcher obj) {
        owner = obj;
    }

    @Override
    public void run() {
        owner.mTime.timezone = BitmapUtils.getTimeZone(owner.mContext, this);
        owner.mTime.normalize(true);
    }
}
