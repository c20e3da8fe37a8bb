package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ProfileFieldSuccessRunnable
  implements Runnable
{
  final ProfileFieldCallback callback;

  ProfileFieldSuccessRunnable(ProfileFieldCallback paramProfileFieldCallback)
  {
    this.callback = paramProfileFieldCallback;
  }

  /**
   * Dismisses the dialog, confirms with a toast, then redraws the user info.
   */
  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, 2131100326);
    this.callback.activity.refreshUserInfo();
  }
}
