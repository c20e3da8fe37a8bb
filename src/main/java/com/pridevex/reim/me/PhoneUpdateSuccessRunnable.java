package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

/**
 * Closes the loading dialog, shows the confirmation toast, then leaves the page.
 */
class PhoneUpdateSuccessRunnable
  implements Runnable
{
  final PhoneUpdateCallback callback;

  PhoneUpdateSuccessRunnable(PhoneUpdateCallback paramPhoneUpdateCallback)
  {
    this.callback = paramPhoneUpdateCallback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, 2131100329);
    this.callback.activity.goBack();
  }
}
