package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.user.PhoneResult;
import classes.model.User;
import classes.utils.DataManager;

/**
 * Handles the phone update reply for the given user.
 */
class PhoneUpdateCallback
  implements ResponseCallback
{
  final PhoneActivity activity;
  final User user;

  PhoneUpdateCallback(PhoneActivity paramPhoneActivity, User paramUser)
  {
    this.activity = paramPhoneActivity;
    this.user = paramUser;
  }

  @Override
  public void onResult(Object paramObject)
  {
    PhoneResult localPhoneResult = new PhoneResult(paramObject);
    if (localPhoneResult.isSuccess())
    {
      this.user.setPhone("");
      // On success the user is changed and written through DataManager before the success handler
      // is posted; a failed reply stores nothing.
      DataManager.getInstance().updateUser(this.user);
      this.activity.runOnUiThread(new PhoneUpdateSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new PhoneUpdateFailureRunnable(this, localPhoneResult));
  }
}
