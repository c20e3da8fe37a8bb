/*
 * UI-thread step after a successful item detail request: has ItemFragment refresh the callback's
 * fragment for the callback's item.
 */
package com.pridevex.reim.main;

class ItemDetailRefreshRunnable implements Runnable {
    final ItemDetailCallback callback;

    ItemDetailRefreshRunnable(ItemDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ItemFragment.refreshItem(callback.fragment, callback.item);
    }
}
