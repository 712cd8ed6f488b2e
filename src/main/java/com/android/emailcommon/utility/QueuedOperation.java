/*
 * Wraps a Runnable so that running or cancelling it first removes the wrapper from its owner's
 * pending operations; cancel also hands it to the owner's cancelRunnable.
 */
package com.android.emailcommon.utility;

class QueuedOperation implements Runnable {

    final Runnable mActualRannable;
    final DelayedOperations owner;

    public QueuedOperation(DelayedOperations owner, Runnable actual) {
        this.owner = owner;
        mActualRannable = actual;
    }

    @Override
    public void run() {
        // Removal happens before the wrapped task runs, so the task is no longer pending even if
        // it throws.
        owner.mPendingOperations.remove(this);
        mActualRannable.run();
    }

    public void cancel() {
        owner.mPendingOperations.remove(this);
        owner.cancelRunnable(this);
    }
}
