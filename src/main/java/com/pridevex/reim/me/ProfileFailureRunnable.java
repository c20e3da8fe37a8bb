package com.pridevex.reim.me;

import classes.utils.UiUtils;

class ProfileFailureRunnable
  implements Runnable
{
  final ProfileCallback callback;

  ProfileFailureRunnable(ProfileCallback paramProfileCallback)
  {
    this.callback = paramProfileCallback;
  }

  /**
   * Redraws the user info from the unchanged user, then shows the failure toast.
   */
  public void run()
  {
    this.callback.activity.refreshUserInfo();
    UiUtils.showToast(this.callback.activity, 2131099998);
  }
}
