/*
 * Handles the server's answer to an item delete for AllActivity and carries the outcome onto the
 * UI thread.
 */
package com.pridevex.reim.item;

import app.exchange.OrderIdHolder;
import app.http.ResponseCallback;
import classes.model.ExpenseItem2;
import classes.utils.ToastUtils;

import com.pridevex.reim.R;

/**
 * The server's answer to the delete: on success the item goes locally too, else a toast.
 */
class DeleteItemCallback implements ResponseCallback
{
    final AllActivity activity;

    final ExpenseItem2 item;

    DeleteItemCallback(AllActivity activity, ExpenseItem2 item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onResult(Object response)
    {
        // Success is read on the callback's thread and kept in a final local so the runnable can
        // use it.
        final boolean success = new OrderIdHolder(response).isSuccess();
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The failure branch dismisses the progress dialog here; the success branch hands
                // the item to activity.deleteItem.
                if (success)
                    activity.deleteItem(item);
                else
                {
                    activity.dismissProgressDialog();
                    ToastUtils.showToast(activity, R.string.failed_to_delete_item);
                }
            }
        });
    }
}
