/*
 * UI-thread completion of a successful item sync: stops the list's refresh spinner, stamps the
 * current time as the refresh time, then refreshes the fragment's items.
 */
package com.pridevex.reim.main;

import classes.utils.DateUtils;

class ItemSyncSuccessRunnable implements Runnable {
    final ItemSyncCallback callback;

    ItemSyncSuccessRunnable(ItemSyncCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.fragment.itemListView.stopRefresh();
        callback.listener.fragment.itemListView.setRefreshTime(DateUtils.format(
                DateUtils.now(),
                true));

        callback.listener.fragment.refreshItems();
    }
}
