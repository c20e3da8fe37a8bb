/*
 * Handles the panel actions of UberExpenseActivity's list. onCancel requests expenses with true
 * and onConfirm with false, each only when the network is up.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.OnPanelActionListener;

class UberExpenseRefreshListener implements OnPanelActionListener {
  final UberExpenseActivity activity;

  UberExpenseRefreshListener(UberExpenseActivity owner) {
    activity = owner;
  }

  @Override
  public void onCancel() {
    if (NetworkUtils.isNetworkAvailable()) {
      activity.requestExpenses(true);
    } else {
      UiUtils.showToast(activity, R.string.error_push_no_network);
      // With no network, each handler ends its own indicator: the refresh indicator here and the
      // load-more indicator below. This keeps the list from staying busy.
      activity.expenseListView.onRefreshComplete();
    }
  }

  @Override
  public void onConfirm() {
    if (NetworkUtils.isNetworkAvailable()) {
      activity.requestExpenses(false);
    } else {
      UiUtils.showToast(activity, R.string.error_push_no_network);
      activity.expenseListView.onLoadMoreComplete();
    }
  }
}
