package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * After a saved nickname change, closes the loading dialog and confirms with a toast, then calls
 * goBack on NicknameActivity.
 */
class NicknameUpdateSuccessRunnable
  implements Runnable
{
  final NicknameUpdateCallback callback;

  NicknameUpdateSuccessRunnable(NicknameUpdateCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, R.string.succeed_in_modifying_user_info);
    this.callback.activity.goBack();
  }
}
