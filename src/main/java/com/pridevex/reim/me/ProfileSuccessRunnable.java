package com.pridevex.reim.me;

import classes.utils.UiUtils;
import com.pridevex.reim.R;

/**
 * After a saved avatar upload, redraws ProfileActivity so it shows the updated user, then confirms
 * with a toast; no loading dialog is closed here.
 */
class ProfileSuccessRunnable
  implements Runnable
{
  final ProfileCallback callback;

  ProfileSuccessRunnable(ProfileCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    this.callback.activity.refreshUserInfo();
    UiUtils.showToast(this.callback.activity, R.string.succeed_in_uploading_avatar);
  }
}
