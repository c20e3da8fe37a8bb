package com.pridevex.reim.me;

import app.api.data.ImageResult;
import app.http.ResponseCallback;
import classes.utils.DataManager;
import classes.utils.DateUtils;

/**
 * Handles the avatar upload reply for ProfileActivity. On success it puts the returned image id
 * and the activity's local picture path on the current user, stamps both update dates, saves the
 * user and posts the success task; otherwise it posts the failure task.
 */
class ProfileCallback
  implements ResponseCallback
{
  final ProfileActivity activity;

  ProfileCallback(ProfileActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    ImageResult response = new ImageResult(result);
    if (response.isSuccess())
    {
      // A single timestamp is used for both the server and the local update date, so the two
      // values match exactly.
      int now = DateUtils.getCurrentTime();
      DataManager dataManager = DataManager.getInstance();
      this.activity.currentUser.setAvatarId(response.getImageId());
      this.activity.currentUser.setAvatarPath(this.activity.picturePath);
      this.activity.currentUser.setServerUpdatedDate(now);
      this.activity.currentUser.setLocalUpdatedDate(now);
      dataManager.updateUser(this.activity.currentUser);
      this.activity.runOnUiThread(new ProfileSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProfileFailureRunnable(this));
  }
}
