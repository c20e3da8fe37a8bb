/*
 * Parses the reply to a Shenzhou code request as ShenzhouVerifyResponse, then on the activity's UI
 * thread closes its progress dialog and works with its acquireCodeButton and countDownTimer, so
 * both must be set before the request goes out.
 */
package com.pridevex.reim.thirdparty;

import app.booking.result.ShenzhouVerifyResponse;
import app.http.ResponseCallback;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/**
 * After a code was asked for: the button counts down, or the server's reason is shown.
 */
class ShenzhouVerifyCallback implements ResponseCallback {
  final BindShenzhouActivity activity;

  ShenzhouVerifyCallback(BindShenzhouActivity owner) {
    activity = owner;
  }

  @Override
  public void onResult(Object rawValue) {
    final ShenzhouVerifyResponse response = new ShenzhouVerifyResponse(rawValue);
    // Views and toasts are touched inside runOnUiThread, whatever thread delivers onResult.
    activity.runOnUiThread(new Runnable() {
      public void run() {
        activity.dismissProgressDialog();
        if (response.isSuccess()) {
          // The button stays disabled while the countdown runs, so no second code can be asked for
          // meanwhile.
          activity.acquireCodeButton.setEnabled(false);
          activity.countDownTimer.start();
          UiUtils.showToast(activity, R.string.inform_verify_code_sent);
        } else {
          UiUtils.showToast(activity, R.string.error_send_verification_code, response.getMessage());
        }
      }
    });
  }
}
