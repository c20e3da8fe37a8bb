/*
 * Runs on the UI thread when an order page fails to load. It closes the loading dialog, steps the
 * activity's currentPage back by one, shows the parsed error in a toast, and ends both the refresh
 * and the load-more indicators.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.OrderListPage;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

class DidiLoadFailureRunnable implements Runnable
{
    final DidiExpenseCallback callback;
    final OrderListPage page;

    DidiLoadFailureRunnable(DidiExpenseCallback cb, OrderListPage orderListPage)
    {
        callback = cb;
        page = orderListPage;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        callback.activity.currentPage--;
        UiUtils.showToast(callback.activity, R.string.error_get_authority, page.getErrorMessage());
        callback.activity.expenseListView.stopRefresh();
        callback.activity.expenseListView.stopLoadMore();
    }
}
