/*
 * Avatar click handler. When there is a current user whose local avatar file exists, it opens that
 * file full screen in SingleImageActivity. Otherwise it shows the image dialog, and with no
 * current user it does nothing.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.utils.ResourceUtils;
import classes.utils.UiUtils;
import classes.widget.dialogFragment.ImageDialogFragment;

import com.pridevex.reim.common.SingleImageActivity;

class ProfileActivity$13
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$13(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // The empty-path check runs before the file lookup, so a user with no local path skips the
    // file check and falls through to the dialog.
    if ((this.activity.currentUser != null) && (!this.activity.currentUser.getAvatarLocalPath().isEmpty()) && (ResourceUtils.isFileExists(this.activity.currentUser.getAvatarLocalPath())))
    {
      Intent intent = new Intent(this.activity, SingleImageActivity.class);
      intent.putExtra("imagePath", this.activity.currentUser.getAvatarLocalPath());
      UiUtils.goForwardWithIntent(this.activity, intent);
      return;
    }
    if (this.activity.currentUser != null) {
      ImageDialogFragment.newInstance().show(this.activity);
    }
  }
}
