package com.pridevex.reim.main;

import android.app.Activity;

import app.http.EventListener;
import app.http.PendingTracker;

class ItemSyncCallback implements EventListener {
    final ItemListLoadListener itemFragment;

    ItemSyncCallback(ItemListLoadListener itemFragment) {
        this.itemFragment = itemFragment;
    }

    @Override
    public void onEvent() {
        // Redraws items on the UI thread, then registers a listener that clears the pending flag.
        Activity activity = itemFragment.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ItemSyncSuccessRunnable(this));
        }

        PendingTracker.addListener(new ItemSyncDoneCallback(this));
    }
}
