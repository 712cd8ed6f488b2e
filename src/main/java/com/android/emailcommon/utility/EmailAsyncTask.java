package com.android.emailcommon.utility;

import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Work done on a background thread whose result is handed to {@link #onSuccess} on the UI thread.
 * A {@link Tracker} holds the running tasks of one owner, so that starting a task can cancel the
 * earlier ones of the same class (an older lookup whose result nobody wants any more).
 */
public abstract class EmailAsyncTask<Params, Progress, Result> {

    /**
     * The running tasks of one owner.
     */
    public static class Tracker {
        private final ArrayList<EmailAsyncTask<?, ?, ?>> mTasks = new ArrayList<EmailAsyncTask<?, ?, ?>>();

        synchronized void cancelOthersAndAdd(EmailAsyncTask<?, ?, ?> task) {
            // Iterates over a copy because matching tasks are removed from mTasks inside the loop.
            // Removing from the live list while iterating would throw
            // ConcurrentModificationException.
            for (EmailAsyncTask<?, ?, ?> running : new ArrayList<EmailAsyncTask<?, ?, ?>>(mTasks)) {
                // Exact class match, so tasks of a subclass or a superclass are left running.
                if (running.getClass() == task.getClass()) {
                    // cancel(true) may interrupt the background thread. The cancelled task then
                    // gets onCancelled and never onSuccess.
                    running.mInnerTask.cancel(true);
                    mTasks.remove(running);
                }
            }
            mTasks.add(task);
        }

        synchronized void remove(EmailAsyncTask<?, ?, ?> task) {
            mTasks.remove(task);
        }
    }

    private final Tracker mTracker;
    private final InnerTask mInnerTask = new InnerTask();

    public EmailAsyncTask(Tracker tracker) {
        mTracker = tracker;
    }

    /**
     * Cancels the tracker's running tasks of this class and runs this one on the shared thread
     * pool, alongside other tasks.
     */
    @SafeVarargs
    public final EmailAsyncTask<Params, Progress, Result> cancelPreviousAndExecuteParallel(Params... params) {
        // Without a tracker, nothing registers this task and nothing cancels it later.
        if (mTracker != null) {
            mTracker.cancelOthersAndAdd(this);
        }
        // Registering comes first so that a later task of this class can already find and cancel
        // this one.
        mInnerTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        return this;
    }

    /** Runs on a background thread. */
    protected abstract Result doInBackground(Params... params);

    /** Runs on the UI thread with the result, unless the task was cancelled. */
    protected void onSuccess(Result result) {
    }

    private class InnerTask extends AsyncTask<Params, Void, Result> {
        @Override
        protected Result doInBackground(Params... params) {
            return EmailAsyncTask.this.doInBackground(params);
        }

        @Override
        protected void onPostExecute(Result result) {
            // The task leaves the tracker on either end, finished or cancelled, so the tracker
            // holds only running tasks.
            if (mTracker != null) {
                mTracker.remove(EmailAsyncTask.this);
            }
            onSuccess(result);
        }

        @Override
        protected void onCancelled(Result result) {
            if (mTracker != null) {
                mTracker.remove(EmailAsyncTask.this);
            }
        }
    }
}
