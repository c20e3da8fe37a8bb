/*
 * Runs on the UI thread after a failed history request from the show-item screen. Unless the
 * activity is finishing, it closes the loading dialog and shows the server's error message.
 */
package com.pridevex.reim.item;

import app.exchange.OrderList;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class LoadHistoryErrorRunnable implements Runnable
{
    final LoadHistoryCallback parent;
    final OrderList result;

    LoadHistoryErrorRunnable(LoadHistoryCallback parent, OrderList result)
    {
        this.parent = parent;
        this.result = result;
    }

    public void run()
    {
        if (!parent.activity.isFinishing())
        {
            LoadingDialog.dismiss();
            UiUtils.showToast(parent.activity, R.string.error_retrieve_item_history_result, result.getErrorMessage());
        }
    }
}
