/*
 * Tells the activity's adapter to redraw after a price callback has changed one expense; it is
 * posted to the UI thread.
 */
package com.pridevex.reim.thirdparty;

class DidiItemNotifyRunnable implements Runnable
{
    final DidiItemPriceCallback callback;

    DidiItemNotifyRunnable(DidiItemPriceCallback cb)
    {
        callback = cb;
    }

    @Override
    public void run()
    {
        callback.activity.adapter.notifyDataSetChanged();
    }
}
