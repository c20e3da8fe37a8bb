/*
 * Runs on the UI thread with a send-code reply. On success it keeps the returned msign as
 * pageToken, stores and saves the request's phone, disables the button, starts the countdown, and
 * opens the keyboard on the code field. On failure it resets the button.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import app.booking.parse.SignatureResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class QunarQueryResultTask implements Runnable {
  final SignatureResult response;
  final QunarQueryCallback callback;

  QunarQueryResultTask(QunarQueryCallback owner, SignatureResult response) {
    callback = owner;
    this.response = response;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    if (response.isSuccess()) {
      // pageToken and the saved phone come from this reply and its request, so a later success
      // overwrites both.
      callback.fragment.pageToken = response.getMsign();
      callback.fragment.userCache.setPhone(callback.request.getPhone());
      callback.fragment.userCache.save();
      callback.fragment.acquireCodeButton.setEnabled(false);
      callback.fragment.codeTimer.start();
      UiUtils.showToast(callback.fragment.getActivity(), R.string.success_send_verification_code);
      UiUtils.showKeyboard(callback.fragment.getActivity(), callback.fragment.codeEditText);
    } else {
      // The countdown was never started here, so onFinish is called directly to re-enable the
      // button and restore its label.
      callback.fragment.codeTimer.onFinish();
      UiUtils.showToast(callback.fragment.getActivity(), R.string.error_send_verification_code);
    }
  }
}
