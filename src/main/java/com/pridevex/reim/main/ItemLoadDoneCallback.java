/*
 * Listener registered with PendingTracker after an item list refresh event; when fired, it clears
 * the shared static PendingTracker.pending flag.
 */
package com.pridevex.reim.main;

import app.http.EventListener;
import app.http.PendingTracker;

class ItemLoadDoneCallback implements EventListener {
    final ItemListRefreshCallback callback;

    ItemLoadDoneCallback(ItemListRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onEvent() {
        PendingTracker.pending = false;
    }
}
