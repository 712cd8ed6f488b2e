package com.android.emailcommon.utility;

import android.os.Handler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Posts {@link Runnable}s to a {@link Handler} and keeps track of the pending
 * ones so that they can be cancelled.
 */
public class DelayedOperations {
    private final Handler mHandler;

    /**
     * Contains all pending operations.
     */
    final LinkedList<QueuedOperation> mPendingOperations = new LinkedList<QueuedOperation>();

    public DelayedOperations(Handler handler) {
        mHandler = handler;
    }

    /**
     * Post a {@link Runnable} to the queue.
     */
    public void post(Runnable command) {
        // The wrapper is tracked before posting so that removeCallbacks can find it.
        QueuedOperation op = new QueuedOperation(command);
        mPendingOperations.add(op);
        postRunnable(op);
    }

    /**
     * Remove a given {@link Runnable} from the queue and the handler.
     */
    public void removeCallbacks(Runnable command) {
        // The handler only knows the QueuedOperation that wraps this Runnable,
        // so find that wrapper first and cancel it.
        QueuedOperation target = null;
        // Matches by identity and cancels only the first wrapper found. If the same Runnable was
        // posted twice, the later copies still run.
        for (QueuedOperation op : mPendingOperations) {
            if (op.mActualRannable == command) {
                target = op;
                break;
            }
        }
        if (target != null) {
            target.cancel();
        }
    }

    public void removeCallbacks() {
        // Iterates a snapshot so the live list can change while the loop runs.
        ArrayList<QueuedOperation> mPendinglists = new ArrayList<QueuedOperation>(
                mPendingOperations);
        for (QueuedOperation op : mPendinglists) {
            op.cancel();
        }
    }

    /**
     * All Handler access goes through these two methods.
     */
    void postRunnable(Runnable command) {
        mHandler.post(command);
    }

    void cancelRunnable(Runnable command) {
        mHandler.removeCallbacks(command);
    }

    /**
     * {@link QueuedOperation} wraps a posted {@link Runnable}, removes itself
     * from the pending queue when run, and can be cancelled via {@link #cancel}.
     */
    private class QueuedOperation implements Runnable {
        private final Runnable mActualRannable;

        /**
         * Noop if this flag is set.
         */
        boolean mIsCanceled;

        public QueuedOperation(Runnable actual) {
            mActualRannable = actual;
        }

        @Override
        public void run() {
            // The wrapper leaves the pending list before the flag check, so canceled operations
            // that still run are dropped too.
            mPendingOperations.remove(QueuedOperation.this);
            if (mIsCanceled) {
                return;
            }
            mActualRannable.run();
        }

        public void cancel() {
            // The flag is set first, so a run the Handler has already dequeued becomes a no-op.
            mIsCanceled = true;
            mPendingOperations.remove(QueuedOperation.this);
            cancelRunnable(QueuedOperation.this);
        }
    }

}
