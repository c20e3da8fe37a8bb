/*
 * Click handler for the name row that opens NicknameActivity through UiUtils.goForward, passing no
 * extras.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$3
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$3(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    UiUtils.goForward(this.activity, NicknameActivity.class);
  }
}
