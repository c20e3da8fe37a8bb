/*
 * Runs on the UI thread when BindDidiTokenCallback gets a failed LoginResult. It closes the
 * loading dialog and shows the token-error toast.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class BindDidiFailureToast implements Runnable {
  final BindDidiTokenCallback callback;

  BindDidiFailureToast(BindDidiTokenCallback owner) {
    callback = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    UiUtils.showToast(callback.activity, R.string.error_get_didi_token);
  }
}
