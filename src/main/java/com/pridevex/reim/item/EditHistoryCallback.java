/*
 * Handles the server reply for an item's change history on the edit screen. On success it replaces
 * the activity's historyList with the returned entries, then hands the UI work to a runnable on
 * the main thread.
 */
package com.pridevex.reim.item;

import app.http.ResponseCallback;
import app.exchange.OrderList;

class EditHistoryCallback implements ResponseCallback
{
    final EditItemActivity activity;

    EditHistoryCallback(EditItemActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        OrderList result = new OrderList(response);
        if (result.isSuccess())
        {
            activity.historyList.clear();
            activity.historyList.addAll(result.getEntries());
            activity.runOnUiThread(new EditHistoryRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new EditHistoryErrorRunnable(this, result));
        }
    }
}
