package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * After WeChat is unbound, closes the loading dialog, confirms with a toast and then leaves
 * WeChatActivity through exitPage.
 */
class WeChatSuccessRunnable
  implements Runnable
{
  final WeChatCallback callback;

  WeChatSuccessRunnable(WeChatCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    UiUtils.showToast(this.callback.activity, R.string.succeed_in_unbinding_wechat);
    this.callback.activity.exitPage();
  }
}
