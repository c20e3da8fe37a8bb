/*
 * Completes a successful order load on the UI thread. It closes the loading dialog, gives the
 * activity's expense list and imported ids to the adapter, redraws, lets the activity update its
 * view, and stops both list indicators while stamping the current refresh time.
 */
package com.pridevex.reim.thirdparty;

import classes.utils.DateUtils;
import classes.widget.LoadingDialog;

class DidiLoadSuccessRunnable implements Runnable
{
    final DidiExpenseCallback callback;

    DidiLoadSuccessRunnable(DidiExpenseCallback cb)
    {
        callback = cb;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();

        callback.activity.adapter.setExpenses(callback.activity.expenseList);
        callback.activity.adapter.setUsedIds(callback.activity.importedIds);
        callback.activity.adapter.notifyDataSetChanged();
        callback.activity.updateView();

        callback.activity.expenseListView.stopRefresh();
        callback.activity.expenseListView.stopLoadMore();
        callback.activity.expenseListView.setRefreshTime(DateUtils.formatTime(DateUtils.getCurrentTime(), true));
    }
}
