package com.pridevex.reim.me;

import app.group.GroupMembers;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ProxyListFailureRunnable
  implements Runnable
{
  final ProxyListCallback callback;
  final GroupMembers result;

  ProxyListFailureRunnable(ProxyListCallback callback, GroupMembers result)
  {
    this.callback = callback;
    this.result = result;
  }

  /**
   * Reports the failed member load with the server's message; cached members stay as they were.
   */
  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_get_data, this.result.getMessage());
  }
}
