/*
 * Handles the server reply to deleting an item from the edit screen. On success the item is
 * removed from the local database before ItemDeleteRunnable finishes the activity on the UI
 * thread. On failure ItemDeleteErrorRunnable shows the error.
 */
package com.pridevex.reim.item;

import app.http.ResponseCallback;
import app.exchange.EmptyOrderResponse;
import classes.model.ReportItem;

class ItemDeleteCallback implements ResponseCallback
{
    final EditItemActivity activity;

    final ReportItem item;

    ItemDeleteCallback(EditItemActivity activity, ReportItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onResult(Object response)
    {
        final EmptyOrderResponse result = new EmptyOrderResponse(response);
        if (result.isSuccess())
        {
            EditItemActivity.dbManager.deleteItem(item);
            activity.runOnUiThread(new ItemDeleteRunnable(this));
        }
        else
            activity.runOnUiThread(new ItemDeleteErrorRunnable(this, result));
    }
}
