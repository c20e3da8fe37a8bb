/*
 * Runs on the UI thread after ElongFragment's expenses were replaced. It closes the loading
 * dialog, ends the refresh indicator and redraws through refreshList.
 */
package com.pridevex.reim.thirdparty;

import classes.widget.LoadingDialog;

class ElongLoadSuccessTask implements Runnable {
  final ElongExpenseLoadCallback owner;

  ElongLoadSuccessTask(ElongExpenseLoadCallback owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    owner.fragment.expenseListView.onRefreshComplete();
    owner.fragment.refreshList();
  }
}
