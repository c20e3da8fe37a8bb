package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class PasswordSuccessRunnable
  implements Runnable
{
  final PasswordCallback callback;

  PasswordSuccessRunnable(PasswordCallback paramPasswordCallback)
  {
    this.callback = paramPasswordCallback;
  }

  /**
   * Dismisses the dialog, confirms with a toast, then exits the page.
   */
  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, 2131100321);
    this.callback.activity.exitPage();
  }
}
