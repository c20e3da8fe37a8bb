package com.pridevex.reim.me;

import app.api.user.NicknameResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Reports a failed nickname change on the UI thread: it closes the loading dialog and shows an
 * error toast with the failed-to-modify text and the server's message, keeping NicknameActivity
 * open.
 */
class NicknameUpdateFailureRunnable
  implements Runnable
{
  final NicknameUpdateCallback callback;
  final NicknameResult result;

  NicknameUpdateFailureRunnable(NicknameUpdateCallback callback, NicknameResult result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_modify_user_info, this.result.getMessage());
  }
}
