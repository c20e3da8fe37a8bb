/*
 * Click handler for the company row that opens CompanyActivity through UiUtils.goForward without
 * passing any extras.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$9
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$9(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    UiUtils.goForward(this.activity, CompanyActivity.class);
  }
}
