package com.pridevex.reim.me;

import android.content.Intent;

import app.api.data.VersionResult;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;
import com.pridevex.reim.common.UpdateActivity;

class UpdateAvailableRunnable
  implements Runnable
{
  final SettingsUpdateCallback callback;
  final VersionResult result;

  UpdateAvailableRunnable(SettingsUpdateCallback paramSettingsUpdateCallback, VersionResult paramVersionResult)
  {
    this.callback = paramSettingsUpdateCallback;
    this.result = paramVersionResult;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    // Only when the installed version is not the latest is the latest version saved to the
    // session.
    if (!this.result.isLatest())
    {
      AppSession localAppSession = AppSession.getInstance();
      localAppSession.setLatestVersion(this.result.getLatestVersion());
      localAppSession.save();
      // The session is saved before the update page opens; that page gets the support flag and the
      // download URL.
      Intent localIntent = new Intent(this.callback.activity, UpdateActivity.class);
      localIntent.putExtra("isSupported", this.result.isSupported());
      localIntent.putExtra("downloadURL", this.result.getPackageUrl());
      UiUtils.startActivity(this.callback.activity, localIntent);
      return;
    }
    // Already up to date: only a toast, and nothing is saved.
    UiUtils.showToast(this.callback.activity, R.string.prompt_latest_version);
  }
}
