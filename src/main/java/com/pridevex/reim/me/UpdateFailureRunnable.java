package com.pridevex.reim.me;

import app.api.user.ApiStatusResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * Failure handler posted to the UI thread: closes the loading dialog, shows the server's message
 * in an error toast, then resets one layout.
 */
class UpdateFailureRunnable
  implements Runnable
{
  final MessageListLoadCallback owner;
  final ApiStatusResult result;

  UpdateFailureRunnable(MessageListLoadCallback paramMessageListLoadCallback, ApiStatusResult paramApiStatusResult)
  {
    this.owner = paramMessageListLoadCallback;
    this.result = paramApiStatusResult;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.owner.activity, 2131099956, this.result.getMessage());
    // the view mode decides which layout gets reset
    (this.owner.activity.viewMode == 0 ? this.owner.activity.firstLayout : this.owner.activity.secondLayout).reset();
  }
}
