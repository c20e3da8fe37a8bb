/*
 * Redraws the expense list on the UI thread after a fee-quote callback has changed one expense.
 */
package com.pridevex.reim.thirdparty;

class DidiItemRefreshRunnable implements Runnable
{
    final DidiItemRefreshCallback callback;

    DidiItemRefreshRunnable(DidiItemRefreshCallback cb)
    {
        callback = cb;
    }

    @Override
    public void run()
    {
        callback.activity.adapter.notifyDataSetChanged();
    }
}
