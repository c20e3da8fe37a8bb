package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * After the server accepts a profile field change, closes the loading dialog, shows the
 * switch-identity success toast and redraws ProfileActivity.
 */
class ProfileFieldSuccessRunnable
  implements Runnable
{
  final ProfileFieldCallback callback;

  ProfileFieldSuccessRunnable(ProfileFieldCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, R.string.succeed_in_switch_identity);
    this.callback.activity.refreshUserInfo();
  }
}
