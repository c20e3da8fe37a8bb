package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.user.PhoneResult;
import classes.utils.DataManager;

/**
 * Handles the reply to unbinding WeChat from WeChatActivity, reading it as a PhoneResult. On
 * success the activity's account gets an empty WeChat value and is saved through DataManager
 * before the success task is posted; otherwise the failure task gets the response.
 */
class WeChatCallback
  implements ResponseCallback
{
  final WeChatActivity activity;

  WeChatCallback(WeChatActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    PhoneResult response = new PhoneResult(result);
    if (response.isSuccess())
    {
      this.activity.weChatAccount.setWeChat("");
      DataManager.getInstance().updateUser(this.activity.weChatAccount);
      this.activity.runOnUiThread(new WeChatSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new WeChatFailureRunnable(this, response));
  }
}
