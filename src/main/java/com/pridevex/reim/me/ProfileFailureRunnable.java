package com.pridevex.reim.me;

import classes.utils.UiUtils;
import com.pridevex.reim.R;

/**
 * On a failed avatar upload, redraws ProfileActivity from its user info and then shows the failure
 * toast; no loading dialog is closed here.
 */
class ProfileFailureRunnable
  implements Runnable
{
  final ProfileCallback callback;

  ProfileFailureRunnable(ProfileCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    this.callback.activity.refreshUserInfo();
    UiUtils.showToast(this.callback.activity, R.string.failed_to_upload_avatar);
  }
}
