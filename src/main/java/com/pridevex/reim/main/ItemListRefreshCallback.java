/*
 * On each event, refreshes the item list on the UI thread if the fragment is attached and visible,
 * then registers an ItemLoadDoneCallback with PendingTracker.
 */
package com.pridevex.reim.main;

import app.http.EventListener;
import app.http.PendingTracker;

class ItemListRefreshCallback implements EventListener {
    final ItemFragment fragment;

    ItemListRefreshCallback(ItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent() {
        if (fragment.getActivity() != null && fragment.visible) {
            fragment.getActivity().runOnUiThread(new ItemListRefreshRunnable(this));
        }

        // Registered whether or not a refresh was posted.
        PendingTracker.addListener(new ItemLoadDoneCallback(this));
    }
}
