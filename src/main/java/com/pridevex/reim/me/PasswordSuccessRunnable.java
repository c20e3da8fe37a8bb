package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * After the password is set, closes the loading dialog, confirms with a toast and leaves
 * SetPasswordActivity through exitPage.
 */
class PasswordSuccessRunnable
  implements Runnable
{
  final PasswordCallback callback;

  PasswordSuccessRunnable(PasswordCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, R.string.succeed_in_setting_password);
    this.callback.activity.exitPage();
  }
}
