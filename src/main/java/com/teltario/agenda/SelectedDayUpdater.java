/*
 * Posted task that reruns updateSelectedDay with the fragment's current selectedDay, which reloads
 * the list.
 */
package com.teltario.agenda;

class SelectedDayUpdater implements Runnable {
    final EventListFragment fragment;

   SelectedDayUpdater(EventListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        fragment.updateSelectedDay(fragment.selectedDay);
    }
}
