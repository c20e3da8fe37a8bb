/*
 * Fires after an item sync and resets the static PendingTracker.pending flag, which
 * ItemSyncErrorRunnable reads to choose its message.
 */
package com.pridevex.reim.main;

import app.http.EventListener;
import app.http.PendingTracker;

class ItemSyncDoneCallback implements EventListener {
    final ItemSyncCallback callback;

    ItemSyncDoneCallback(ItemSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent() {
        PendingTracker.pending = false;
    }

}
