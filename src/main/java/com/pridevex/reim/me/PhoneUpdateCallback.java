package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.user.PhoneResult;
import classes.model.User;
import classes.utils.DataManager;

/**
 * Handles the reply to unbinding a phone from PhoneActivity. On success, the user given at
 * construction has its phone set to an empty string and is saved through DataManager before the
 * success task is posted; otherwise the failure task gets the response.
 */
class PhoneUpdateCallback
  implements ResponseCallback
{
  final PhoneActivity activity;
  /**
   * The user object comes from the constructor, not from the activity, so this is the object
   * changed on success.
   */
  final User user;

  PhoneUpdateCallback(PhoneActivity activity, User user)
  {
    this.activity = activity;
    this.user = user;
  }

  @Override
  public void onResult(Object result)
  {
    PhoneResult response = new PhoneResult(result);
    if (response.isSuccess())
    {
      this.user.setPhone("");
      DataManager.getInstance().updateUser(this.user);
      this.activity.runOnUiThread(new PhoneUpdateSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new PhoneUpdateFailureRunnable(this, response));
  }
}
