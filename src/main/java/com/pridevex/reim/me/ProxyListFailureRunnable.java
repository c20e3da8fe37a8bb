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
    // Both spinners are stopped, as on success, because either refresh layout can start this load.
    this.callback.activity.proxyRefreshLayout.setRefreshing(false);
    this.callback.activity.memberRefreshLayout.setRefreshing(false);
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_get_data, this.result.getMessage());
  }
}
