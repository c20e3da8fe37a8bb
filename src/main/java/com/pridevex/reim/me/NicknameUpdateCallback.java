/*
 * Handles the reply to a nickname change from NicknameActivity. On success it saves the activity's
 * current user through DataManager and posts the success task; otherwise it posts the failure task
 * with the response.
 */
package com.pridevex.reim.me;

import app.http.ResponseCallback;
import app.api.user.NicknameResult;
import classes.utils.DataManager;

class NicknameUpdateCallback
  implements ResponseCallback
{
  final NicknameActivity activity;

  NicknameUpdateCallback(NicknameActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    NicknameResult response = new NicknameResult(result);
    if (response.isSuccess())
    {
      // This local save runs only after the server accepts the change, so a failed request leaves
      // the stored user untouched by this callback.
      DataManager.getInstance().updateUser(this.activity.currentUser);
      this.activity.runOnUiThread(new NicknameUpdateSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new NicknameUpdateFailureRunnable(this, response));
  }
}
