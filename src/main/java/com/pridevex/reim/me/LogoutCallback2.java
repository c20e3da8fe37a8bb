/*
 * Handles the sign-out reply for ProfileActivity, posting a success or failure task to the UI
 * thread.
 */
package com.pridevex.reim.me;

import app.api.user.LogoutResult;
import app.http.ResponseCallback;
import classes.utils.ReimApplication;

class LogoutCallback2
  implements ResponseCallback
{
  final ProfileActivity activity;

  LogoutCallback2(ProfileActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    LogoutResult response = new LogoutResult(result);
    if (response.isSuccess())
    {
      // The username is read here, before the success task signs the user out, so it can be passed
      // on to the start page.
      String username = this.activity.session.getUsername();
      // Both tab indexes go back to 0 only when the server accepts the sign-out.
      ReimApplication.setTabIndex(0);
      ReimApplication.setReportTabIndex(0);
      this.activity.runOnUiThread(new LogoutSuccessRunnable(this, username));
      return;
    }
    this.activity.runOnUiThread(new LogoutFailureRunnable(this, response));
  }
}
