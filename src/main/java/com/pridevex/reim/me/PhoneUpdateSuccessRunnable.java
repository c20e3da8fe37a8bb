package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * After the phone is unbound, closes the loading dialog, confirms with a toast and then calls
 * goBack on PhoneActivity.
 */
class PhoneUpdateSuccessRunnable
  implements Runnable
{
  final PhoneUpdateCallback callback;

  PhoneUpdateSuccessRunnable(PhoneUpdateCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, R.string.succeed_in_unbinding_phone);
    this.callback.activity.goBack();
  }
}
