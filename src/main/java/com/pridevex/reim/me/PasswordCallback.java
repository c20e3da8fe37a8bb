package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.user.PasswordResult;

class PasswordCallback
  implements ResponseCallback
{
  final SetPasswordActivity activity;

  PasswordCallback(SetPasswordActivity paramSetPasswordActivity)
  {
    this.activity = paramSetPasswordActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    PasswordResult localPasswordResult = new PasswordResult(paramObject);
    if (localPasswordResult.isSuccess())
    {
      // The user is marked as having a password and saved only after the server confirms; a
      // failure leaves the flag unchanged.
      this.activity.currentUser.setHasPassword(true);
      this.activity.currentUser.save();
      this.activity.runOnUiThread(new PasswordSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new PasswordFailureRunnable(this, localPasswordResult));
  }
}
