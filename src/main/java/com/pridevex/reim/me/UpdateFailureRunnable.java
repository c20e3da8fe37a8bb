/*
 * Reports a failed message list load: it closes the loading dialog, shows an error toast with the
 * server's message, then stops the spinner of allList when currentTab is 0 and of unreadList for
 * any other value.
 */
package com.pridevex.reim.me;

import app.http.ApiResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class UpdateFailureRunnable
  implements Runnable
{
  final MessageListLoadCallback owner;
  final ApiResponse result;

  UpdateFailureRunnable(MessageListLoadCallback owner, ApiResponse result)
  {
    this.owner = owner;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.owner.activity, R.string.failed_to_get_message_list, this.result.getMessage());
    // the current tab decides which list stops refreshing
    (this.owner.activity.currentTab == 0 ? this.owner.activity.allList : this.owner.activity.unreadList).stopRefreshing();
  }
}
