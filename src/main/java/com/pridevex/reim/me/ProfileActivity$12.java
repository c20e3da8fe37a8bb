/*
 * Click handler for the icon area that always shows a new ImageDialogFragment over the profile
 * activity, whatever the avatar state.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.widget.dialogFragment.ImageDialogFragment;

class ProfileActivity$12
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$12(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    ImageDialogFragment.newInstance().show(this.activity);
  }
}
