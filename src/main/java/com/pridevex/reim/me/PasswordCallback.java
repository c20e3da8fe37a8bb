package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.user.PasswordResult;

/**
 * Handles the set-password reply for SetPasswordActivity, posting the matching success or failure
 * task to the UI thread.
 */
class PasswordCallback
  implements ResponseCallback
{
  final SetPasswordActivity activity;

  PasswordCallback(SetPasswordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    PasswordResult response = new PasswordResult(result);
    if (response.isSuccess())
    {
      // Only on success is the current user marked as having a password and saved, so a failure
      // leaves that flag as it was.
      this.activity.currentUser.setHasPassword(true);
      this.activity.currentUser.save();
      this.activity.runOnUiThread(new PasswordSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new PasswordFailureRunnable(this, response));
  }
}
