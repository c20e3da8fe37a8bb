/*
 * Completes a successful sign-out on the UI thread by closing the loading dialog and replacing
 * ProfileActivity with StartActivity.
 */
package com.pridevex.reim.me;

import android.content.Intent;

import classes.utils.ReimApplication;
import classes.utils.UiUtils;
import classes.utils.ValidationUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.start.StartActivity;

class LogoutSuccessRunnable
  implements Runnable
{
  final LogoutCallback2 callback;
  final String username;

  LogoutSuccessRunnable(LogoutCallback2 callback, String username)
  {
    this.callback = callback;
    this.username = username;
  }

  public void run()
  {
    LoadingDialog.dismiss();
    // The user is signed out and his data cleared before the start page opens.
    ReimApplication.logout();
    Intent intent = new Intent(this.callback.activity, StartActivity.class);
    // NEW_TASK together with CLEAR_TASK makes StartActivity the root of a fresh task, so Back
    // cannot return to the signed-out user's pages.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
    // The username extra is added only when isNotEmpty accepts it, so the start page gets no extra
    // for a missing name.
    if (ValidationUtils.isNotEmpty(this.username))
      intent.putExtra("username", this.username);
    UiUtils.finishAndStart(this.callback.activity, intent);
  }
}
