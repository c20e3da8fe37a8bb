/*
 * Runs on the UI thread after a failed Didi binding. It closes the loading dialog and shows the
 * bind-failure toast, passing the response's error message as a second argument.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import app.booking.result.DidiBindResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class DidiLoginFailureTask implements Runnable {
  final DidiBindResult response;
  final BindDidiLoginCallback callback;

  DidiLoginFailureTask(BindDidiLoginCallback owner, DidiBindResult response) {
    callback = owner;
    this.response = response;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    UiUtils.showToast(callback.activity, R.string.error_bind_didi_failed, response.getErrorMessage());
  }
}
