package com.pridevex.reim.me;

import app.api.data.VersionResult;
import app.http.ResponseCallback;
import classes.utils.ReimApplication;

class SettingsUpdateCallback
  implements ResponseCallback
{
  final SettingsActivity activity;

  SettingsUpdateCallback(SettingsActivity paramSettingsActivity)
  {
    this.activity = paramSettingsActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    VersionResult localVersionResult = new VersionResult(paramObject);
    if (localVersionResult.isSuccess())
    {
      // The check counts as done only on a successful reply; whether an update exists is decided
      // in the runnable.
      ReimApplication.setVersionChecked(true);
      this.activity.runOnUiThread(new UpdateAvailableRunnable(this, localVersionResult));
      return;
    }
    // On failure the version stays unchecked.
    this.activity.runOnUiThread(new UpdateCheckFailureRunnable(this));
  }
}
