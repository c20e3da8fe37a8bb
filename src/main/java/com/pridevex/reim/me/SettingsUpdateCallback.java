package com.pridevex.reim.me;

import app.api.data.VersionResult;
import app.http.ResponseCallback;
import classes.utils.ReimApplication;

/**
 * Handles the version check reply for SettingsActivity. On success it marks the version as checked
 * app-wide and hands the response to UpdateAvailableRunnable; on failure it posts
 * UpdateCheckFailureRunnable.
 */
class SettingsUpdateCallback
  implements ResponseCallback
{
  final SettingsActivity activity;

  SettingsUpdateCallback(SettingsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    VersionResult response = new VersionResult(result);
    if (response.isSuccess())
    {
      // The checked flag is set only when the request succeeds, so a failed check leaves it as it
      // was.
      ReimApplication.setVersionChecked(true);
      this.activity.runOnUiThread(new UpdateAvailableRunnable(this, response));
      return;
    }
    this.activity.runOnUiThread(new UpdateCheckFailureRunnable(this));
  }
}
