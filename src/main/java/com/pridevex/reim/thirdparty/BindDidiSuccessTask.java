/*
 * Runs on the UI thread after a verification code was sent. It closes the loading dialog, starts
 * the countdown, confirms with a toast and opens the keyboard on the code field.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class BindDidiSuccessTask implements Runnable {
  final BindDidiCodeCallback callback;

  BindDidiSuccessTask(BindDidiCodeCallback owner) {
    callback = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    // The acquire-code button is disabled before the countdown starts, so another code can't be
    // requested while it runs.
    callback.activity.acquireCodeButton.setEnabled(false);
    callback.activity.codeTimer.start();
    UiUtils.showToast(callback.activity, R.string.success_send_verification_code);
    UiUtils.showKeyboard(callback.activity, callback.activity.codeEditText);
  }
}
