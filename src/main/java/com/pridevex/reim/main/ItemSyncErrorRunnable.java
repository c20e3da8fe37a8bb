/*
 * Ends the pull-to-refresh on the item list and toasts a message about the manual sync.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

import app.http.PendingTracker;

class ItemSyncErrorRunnable implements Runnable {
    final ItemListLoadListener listener;

    ItemSyncErrorRunnable(ItemListLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.itemListView.stopRefresh();
        // A set pending flag selects the waiting-for-terminal-sync prompt; a cleared flag selects
        // the manual-sync-failed error.
        int messageId = PendingTracker.pending ? R.string.prompt_waiting_for_terminal_sync
                : R.string.error_manual_sync_failed;
        UiUtils.showToast(listener.fragment.getActivity(), messageId);
    }
}
