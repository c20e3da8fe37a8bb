package com.pridevex.reim.me;

import app.api.data.ProfileResult;
import app.http.ResponseCallback;
import classes.model.Profile;

/**
 * Handles the reply to changing one profile field from ProfileActivity. The field type is kept so
 * the failure task can revert that field. On success, Profile.saveProfile stores the returned
 * profile before the success task is posted.
 */
class ProfileFieldCallback
  implements ResponseCallback
{
  final ProfileActivity activity;
  final int fieldType;

  ProfileFieldCallback(ProfileActivity activity, int fieldType)
  {
    this.activity = activity;
    this.fieldType = fieldType;
  }

  @Override
  public void onResult(Object result)
  {
    ProfileResult response = new ProfileResult(result);
    if (response.isSuccess())
    {
      Profile.saveProfile(response.getProfile());
      this.activity.runOnUiThread(new ProfileFieldSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProfileFieldFailureRunnable(this, response));
  }
}
