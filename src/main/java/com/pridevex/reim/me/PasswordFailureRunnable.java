package com.pridevex.reim.me;

import app.api.user.PasswordResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class PasswordFailureRunnable
  implements Runnable
{
  final PasswordCallback callback;
  final PasswordResult result;

  PasswordFailureRunnable(PasswordCallback paramPasswordCallback, PasswordResult paramPasswordResult)
  {
    this.callback = paramPasswordCallback;
    this.result = paramPasswordResult;
  }

  /**
   * The password flag stays unchanged; the dialog closes and the server's message is shown.
   */
  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, 2131099931, this.result.getMessage());
  }
}
