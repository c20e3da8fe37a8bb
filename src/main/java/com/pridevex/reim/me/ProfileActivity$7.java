/*
 * Click handler for the bank row that opens BanksActivity via UiUtils.goForward, with no extras
 * passed along.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$7
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$7(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    UiUtils.goForward(this.activity, BanksActivity.class);
  }
}
