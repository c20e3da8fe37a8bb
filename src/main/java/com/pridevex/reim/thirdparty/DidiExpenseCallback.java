/*
 * Handles a parsed OrderListPage reply. On success it fills or extends the activity's expense list
 * on the UI thread, puts back amounts already fetched into expenseInfoMap, starts detail loading
 * and then runs DidiLoadSuccessRunnable. On failure it posts DidiLoadFailureRunnable instead.
 */
package com.pridevex.reim.thirdparty;

import app.booking.parse.OrderListPage;
import app.http.ResponseCallback;

import classes.model.DidiExpense;
import classes.utils.AppSession;
import classes.utils.DataManager;

class DidiExpenseCallback implements ResponseCallback
{
    final DidiExpenseActivity activity;
    /**
     * When true, the expense list and the imported ids are cleared before the page's orders are
     * added, so the new page replaces the list; when false, the orders are appended.
     */
    final boolean reset;

    DidiExpenseCallback(DidiExpenseActivity act, boolean r)
    {
        activity = act;
        reset = r;
    }

    @Override
    public void onResult(Object result)
    {
        final OrderListPage page = new OrderListPage(result);
        if (page.isSuccess())
        {
            // The lists, which the adapter holds, are updated on the UI thread before the view work.
            activity.runOnUiThread(new Runnable()
            {
                public void run()
                {
                    activity.currentPage = 0;
                    activity.needReload = false;
                    activity.hasMore = page.hasMore();
                    if (reset)
                    {
                        activity.expenseList.clear();
                        activity.importedIds.clear();
                    }
                    activity.expenseList.addAll(page.getOrders());
                    activity.importedIds.addAll(DataManager.getInstance().getImportedIds(AppSession.getInstance().getUserId(), 1));

                    // Amounts fetched earlier survive a reload: each order whose id is a key in
                    // expenseInfoMap gets that stored amount back, and orders without an entry
                    // keep the amount from the page.
                    for (DidiExpense e : activity.expenseList)
                    {
                        Double price = activity.expenseInfoMap.get(e.getId());
                        if (price != null)
                        {
                            e.setAmount(price);
                        }
                    }

                    // Runs after the amounts are restored and before the success runnable hands
                    // the list to the adapter.
                    activity.loadExpenseDetails();

                    // Called directly instead of posted, because this code already runs on the UI
                    // thread.
                    new DidiLoadSuccessRunnable(DidiExpenseCallback.this).run();
                }
            });
        }
        else
        {
            activity.runOnUiThread(new DidiLoadFailureRunnable(this, page));
        }
    }
}
