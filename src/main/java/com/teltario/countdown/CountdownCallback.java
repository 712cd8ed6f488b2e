/*
 * Host hooks that the adapter and delete listener call: deletion, the empty notice and the overdue
 * flag.
 */
package com.teltario.countdown;

public interface CountdownCallback {
    void deleteCountdown(long countdownId);

    boolean isOverdueShown();

    void onEmpty();

    void setOverdueShown(boolean shown);
}
