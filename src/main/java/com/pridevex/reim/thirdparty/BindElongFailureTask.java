/*
 * Runs on the UI thread when BindElongCallback gets a failed reply. It closes the loading dialog
 * and shows the account-error toast.
 */
package com.pridevex.reim.thirdparty;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class BindElongFailureTask implements Runnable {
  final BindElongCallback callback;

  BindElongFailureTask(BindElongCallback owner) {
    callback = owner;
  }

  @Override
  public void run() {
    LoadingDialog.dismiss();
    UiUtils.showToast(callback.activity, R.string.error_get_elong_account);
  }
}
