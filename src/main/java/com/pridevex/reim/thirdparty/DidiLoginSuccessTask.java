/*
 * Runs on the UI thread after a successful Didi binding. It closes the loading dialog, confirms
 * with a toast, and replaces the binding screen with DidiExpenseActivity, carrying the expenses
 * from the response.
 */
package com.pridevex.reim.thirdparty;

import android.content.Intent;

import com.pridevex.reim.R;

import java.io.Serializable;

import app.booking.result.DidiBindResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class DidiLoginSuccessTask implements Runnable {
  final DidiBindResult response;
  final BindDidiLoginCallback callback;

  DidiLoginSuccessTask(
    BindDidiLoginCallback owner, DidiBindResult response
  ) {
    callback = owner;
    this.response = response;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    UiUtils.showToast(callback.activity, R.string.success_bind_didi);
    Intent intent = new Intent(callback.activity, DidiExpenseActivity.class);
    // The cast selects the Serializable overload of putExtra. It throws ClassCastException if the
    // list's runtime class is not Serializable.
    intent.putExtra("expenseList", (Serializable) response.getExpenses());
    UiUtils.startActivityAndFinish(callback.activity, intent);
  }
}
