/*
 * Posted task that, if the fragment is still added, destroys its follow-up loaders and restarts
 * loader 1 for the new day.
 */
package com.teltario.agenda;

class LoaderRestarter implements Runnable {
    final EventListFragment fragment;

    LoaderRestarter(EventListFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (fragment.isAdded()) {
            fragment.destroyLoaders();
            fragment.getLoaderManager().restartLoader(1, null, fragment);
        }
    }
}
