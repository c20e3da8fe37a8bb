package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Reports a failed version check: it closes the loading dialog and shows the failed-to-get-data
 * toast, without any server message.
 */
class UpdateCheckFailureRunnable
  implements Runnable
{
  final SettingsUpdateCallback callback;

  UpdateCheckFailureRunnable(SettingsUpdateCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, R.string.failed_to_get_data);
  }
}
