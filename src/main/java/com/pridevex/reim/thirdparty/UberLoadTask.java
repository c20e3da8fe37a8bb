/*
 * Runs on the UI thread with a trip-list reply. It ends both list indicators and marks the
 * activity as loaded. On success it replaces or appends the trips and requests details. In every
 * case it ends by reloading the list.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import app.booking.parse.TripListParser;
import classes.model.UberExpense;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UberLoadTask implements Runnable {
  final TripListParser response;
  final UberLoadCallback callback;

  UberLoadTask(UberLoadCallback owner, TripListParser response) {
    callback = owner;
    this.response = response;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    // Both indicators are ended because the same task serves refresh and load-more.
    callback.activity.expenseListView.onRefreshComplete();
    callback.activity.expenseListView.onLoadMoreComplete();
    callback.activity.hasLoaded = true;
    if (response.isSuccess()) {
      if (callback.reset) {
        // expenseOffset advances on every reset and on each non-empty append.
        callback.activity.expenseOffset++;
        callback.activity.expenses.clear();
        callback.activity.expenses.addAll(response.getTrips());
      } else if (response.getTrips().isEmpty()) {
        callback.activity.expenseListView.setFooterHint(R.string.hint_no_more_expense);
      } else {
        callback.activity.expenseOffset++;
        callback.activity.expenses.addAll(response.getTrips());
      }
      // Details are requested for every expense in the list, including those from earlier pages.
      // For example, appending 5 trips to 10 requests 15.
      for (UberExpense expense : callback.activity.expenses) {
        callback.activity.loadExpenseDetail(expense);
      }
    } else {
      UiUtils.showToast(callback.activity, R.string.error_get_uber_expense);
    }
    // This runs after both outcomes, so a failed reply still redraws the list it had.
    callback.activity.reloadExpenses();
  }
}
