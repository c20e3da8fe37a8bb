/*
 * Runs on the UI thread after a code request fails. It closes the loading dialog, resets the
 * activity's code timer and shows the send-failure toast.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class BindDidiFailureTask implements Runnable {
  final BindDidiCodeCallback callback;

  BindDidiFailureTask(BindDidiCodeCallback owner) {
    callback = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    // onFinish is called directly rather than waiting for the timer to run out, so its reset
    // happens at once.
    callback.activity.codeTimer.onFinish();
    UiUtils.showToast(callback.activity, R.string.error_send_verification_code);
  }
}
