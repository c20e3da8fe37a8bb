/*
 * On a sync event, posts ItemSyncSuccessRunnable to the list's activity when the fragment is
 * attached. It then registers an ItemSyncDoneCallback in every case, which clears
 * PendingTracker.pending once it fires.
 */
package com.pridevex.reim.main;

import android.app.Activity;

import app.http.EventListener;
import app.http.PendingTracker;

class ItemSyncCallback implements EventListener {
    final ItemListLoadListener listener;

    ItemSyncCallback(ItemListLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEvent() {
        Activity activity = listener.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ItemSyncSuccessRunnable(this));
        }

        PendingTracker.addListener(new ItemSyncDoneCallback(this));
    }
}
