/*
 * Runs on the UI thread when an ElongFragment load fails. It closes the loading dialog, ends the
 * pull-to-refresh indicator, and shows an error chosen by the fragment's type. The expenses
 * already in the list are left in place.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.model.Transaction;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ElongLoadFailureTask implements Runnable {
  final ElongExpenseLoadCallback owner;

  ElongLoadFailureTask(ElongExpenseLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    owner.fragment.expenseListView.onRefreshComplete();
    // The checks run in order. A type that Transaction.isValidKind accepts gets the train message.
    // Otherwise type 2 gets the flight message, and every other type gets the hotel message.
    if (Transaction.isValidKind(owner.fragment.type)) {
      UiUtils.showToast(owner.fragment.getActivity(), R.string.error_get_train_order);
    } else if (owner.fragment.type == 2) {
      UiUtils.showToast(owner.fragment.getActivity(), R.string.error_get_flight_order);
    } else {
      UiUtils.showToast(owner.fragment.getActivity(), R.string.error_get_hotel_order);
    }
  }
}
