/*
 * Rolls back a rejected profile field change on the UI thread and then tells the user.
 */
package com.pridevex.reim.me;

import app.api.data.ProfileResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ProfileFieldFailureRunnable
  implements Runnable
{
  final ProfileFieldCallback callback;
  final ProfileResult result;

  ProfileFieldFailureRunnable(ProfileFieldCallback callback, ProfileResult result)
  {
    this.callback = callback;
    this.result = result;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    // roll the session back to its state before the failed update
    int savedFlags = this.callback.activity.session.getSavedFlags();
    this.callback.activity.session.restoreFields(this.callback.activity.session.getSavedFields());
    this.callback.activity.session.setFlags(savedFlags);
    // The field named by fieldType is reverted last, and save then persists the rolled-back
    // session.
    this.callback.activity.session.revertField(this.callback.fieldType);
    this.callback.activity.session.save();
    UiUtils.showErrorToast(this.callback.activity, R.string.failed_to_switch_identity, this.result.getMessage());
  }
}
