package com.pridevex.reim.me;

import app.api.user.PhoneResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Reports a failed phone unbinding on the UI thread: it closes the loading dialog and shows the
 * failed-to-unbind toast with the server's message, keeping PhoneActivity open.
 */
class PhoneUpdateFailureRunnable
  implements Runnable
{
  final PhoneUpdateCallback callback;
  final PhoneResult result;

  PhoneUpdateFailureRunnable(PhoneUpdateCallback callback, PhoneResult result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_unbind_phone, this.result.getMessage());
  }
}
