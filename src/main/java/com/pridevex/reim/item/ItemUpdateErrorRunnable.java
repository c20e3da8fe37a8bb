/*
 * Runs on the UI thread when refreshing the shown item from the server fails. It closes the
 * loading dialog, shows the server's error message and leaves the screen through goBack.
 */
package com.pridevex.reim.item;

import app.exchange.OrderDetail;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ItemUpdateErrorRunnable implements Runnable
{
    final ItemUpdateCallback parent;

    final OrderDetail result;

    ItemUpdateErrorRunnable(ItemUpdateCallback parent, OrderDetail result)
    {
        this.parent = parent;
        this.result = result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(parent.activity, R.string.error_retrieve_item_result, result.getErrorMessage());
        parent.activity.goBack();
    }
}
