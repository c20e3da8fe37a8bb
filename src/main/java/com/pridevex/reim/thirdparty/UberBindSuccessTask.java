/*
 * Runs on the UI thread after Uber binding succeeds. It closes the loading dialog, starts
 * UberExpenseActivity and finishes the binding screen.
 */
package com.pridevex.reim.thirdparty;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UberBindSuccessTask implements Runnable {
  final BindUberCallback callback;

  UberBindSuccessTask(BindUberCallback owner) {
    callback = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    UiUtils.startActivityAndFinish(callback.activity, UberExpenseActivity.class);
  }
}
