package com.pridevex.reim.me;

import android.content.Intent;

import app.api.data.VersionResult;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;
import com.pridevex.reim.common.UpdateActivity;

/**
 * Acts on a successful version check after closing the loading dialog.
 */
class UpdateAvailableRunnable
  implements Runnable
{
  final SettingsUpdateCallback callback;
  final VersionResult result;

  UpdateAvailableRunnable(SettingsUpdateCallback callback, VersionResult result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    // When the server reports that this is not the latest version, the latest version is saved in
    // the session and UpdateActivity opens with the support flag and the package URL; otherwise
    // only a latest-version toast is shown.
    if (!this.result.isLatest())
    {
      AppSession session = AppSession.getInstance();
      session.setLatestVersion(this.result.getLatestVersion());
      // save persists the latest version before the update page starts.
      session.save();
      Intent intent = new Intent(this.callback.activity, UpdateActivity.class);
      intent.putExtra("isSupported", this.result.isSupported());
      intent.putExtra("downloadURL", this.result.getPackageUrl());
      UiUtils.startActivity(this.callback.activity, intent);
      return;
    }
    UiUtils.showToast(this.callback.activity, R.string.prompt_latest_version);
  }
}
