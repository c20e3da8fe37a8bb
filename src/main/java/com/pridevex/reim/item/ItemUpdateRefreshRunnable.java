/*
 * Redraws the item screen on the UI thread after ItemUpdateCallback has stored the server's copy.
 */
package com.pridevex.reim.item;

class ItemUpdateRefreshRunnable implements Runnable
{

    final ItemUpdateCallback parent;

    ItemUpdateRefreshRunnable(ItemUpdateCallback parent)
    {
        this.parent = parent;
    }

    public void run()
    {
        parent.activity.refreshView();
    }
}
