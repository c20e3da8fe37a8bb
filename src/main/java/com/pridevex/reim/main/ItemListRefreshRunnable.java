/*
 * UI-thread task posted by ItemListRefreshCallback that asks the owning ItemFragment to refresh
 * its displayed items.
 */
package com.pridevex.reim.main;

class ItemListRefreshRunnable implements Runnable {
    final ItemListRefreshCallback callback;

    ItemListRefreshRunnable(ItemListRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.refreshItems();
    }
}
