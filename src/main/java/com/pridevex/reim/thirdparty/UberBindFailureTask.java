/*
 * Runs on the UI thread after a failed Uber binding. It closes the loading dialog and shows the
 * bind-failure toast, passing the response's error message as a second argument.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import app.booking.parse.AuthResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UberBindFailureTask implements Runnable {
  final AuthResult response;
  final BindUberCallback callback;

  UberBindFailureTask(BindUberCallback owner, AuthResult response) {
    callback = owner;
    this.response = response;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    UiUtils.showToast(callback.activity, R.string.error_bind_uber_failed, response.getErrorMessage());
  }
}
