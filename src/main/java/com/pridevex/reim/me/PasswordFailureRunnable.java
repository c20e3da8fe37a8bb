package com.pridevex.reim.me;

import app.api.user.PasswordResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Reports a failed password change on the UI thread: it closes the loading dialog and shows the
 * failed-to-change-password toast with the server's message, keeping the page open.
 */
class PasswordFailureRunnable
  implements Runnable
{
  final PasswordCallback callback;
  final PasswordResult result;

  PasswordFailureRunnable(PasswordCallback callback, PasswordResult result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_change_password, this.result.getMessage());
  }
}
