/*
 * Runs on the UI thread after a failed delete. It closes the loading dialog and shows the server's
 * error message, leaving the activity open.
 */
package com.pridevex.reim.item;

import app.exchange.EmptyOrderResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ItemDeleteErrorRunnable implements Runnable
{
    final ItemDeleteCallback parent;

    final EmptyOrderResponse result;

    ItemDeleteErrorRunnable(ItemDeleteCallback parent, EmptyOrderResponse result)
    {
        this.parent = parent;
        this.result = result;
    }

    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(parent.activity, R.string.error_delete_item, result.getErrorMessage());
    }
}
