package com.pridevex.reim.me;

import app.api.user.LogoutResult;
import app.http.ResponseCallback;
import classes.utils.ReimApplication;

class LogoutCallback2
  implements ResponseCallback
{
  final ProfileActivity activity;

  LogoutCallback2(ProfileActivity paramProfileActivity)
  {
    this.activity = paramProfileActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    LogoutResult localLogoutResult = new LogoutResult(paramObject);
    if (localLogoutResult.isSuccess())
    {
      // The username is read here, before user data is cleared on the UI thread, so it can be
      // passed to the start page.
      String str = this.activity.session.getUsername();
      // Both tab indexes go back to the first tab.
      ReimApplication.setTabIndex(0);
      ReimApplication.setReportTabIndex(0);
      this.activity.runOnUiThread(new LogoutSuccessRunnable(this, str));
      return;
    }
    this.activity.runOnUiThread(new LogoutFailureRunnable(this, localLogoutResult));
  }
}
