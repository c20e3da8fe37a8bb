package com.pridevex.reim.me;

import app.api.data.ImageResult;
import app.http.ResponseCallback;
import classes.utils.DataManager;
import classes.utils.DateUtils;

class ProfileCallback
  implements ResponseCallback
{
  final ProfileActivity activity;

  ProfileCallback(ProfileActivity paramProfileActivity)
  {
    this.activity = paramProfileActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    ImageResult localImageResult = new ImageResult(paramObject);
    if (localImageResult.isSuccess())
    {
      // One timestamp serves as both server and local update date, so the two match after the
      // upload.
      int i = DateUtils.getCurrentTime();
      DataManager localDataManager = DataManager.getInstance();
      this.activity.currentUser.setAvatarId(localImageResult.getImageId());
      // The stored avatar path is the activity's picture path, which must already be set when this
      // reply arrives.
      this.activity.currentUser.setAvatarPath(this.activity.picturePath);
      this.activity.currentUser.setServerUpdatedDate(i);
      this.activity.currentUser.setLocalUpdatedDate(i);
      localDataManager.updateUser(this.activity.currentUser);
      this.activity.runOnUiThread(new ProfileSuccessRunnable(this));
      return;
    }
    // On failure the user is left unchanged.
    this.activity.runOnUiThread(new ProfileFailureRunnable(this));
  }
}
