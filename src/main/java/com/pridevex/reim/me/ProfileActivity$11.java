/*
 * Click handler for the password row. Users who already have a password go to
 * ChangePasswordActivity with the "normal" extra set to true. Anyone else goes to
 * SetPasswordActivity.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$11
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$11(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (this.activity.session.hasPassword())
    {
      Intent intent = new Intent(this.activity, ChangePasswordActivity.class);
      intent.putExtra("normal", true);
      UiUtils.goForwardWithIntent(this.activity, intent);
      return;
    }
    UiUtils.goForward(this.activity, SetPasswordActivity.class);
  }
}
