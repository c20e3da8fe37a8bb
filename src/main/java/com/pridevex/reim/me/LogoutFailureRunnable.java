/*
 * Reports a failed sign-out on the UI thread: it closes the loading dialog and shows the
 * failed-to-sign-out toast with the server's message, leaving ProfileActivity open.
 */
package com.pridevex.reim.me;

import app.api.user.LogoutResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class LogoutFailureRunnable
  implements Runnable
{
  final LogoutCallback2 callback;
  final LogoutResult result;

  LogoutFailureRunnable(LogoutCallback2 callback, LogoutResult result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_sign_out, this.result.getMessage());
  }
}
