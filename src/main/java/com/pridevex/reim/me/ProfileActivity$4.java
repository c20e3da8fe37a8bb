/*
 * Email row handler. With no email it opens BindEmailActivity; otherwise it opens EmailActivity
 * with the address in the "email" extra.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$4
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$4(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // The user is read from the session at click time, not from the activity's cached currentUser
    // field.
    String email = this.activity.session.getCurrentUser().getEmail();
    if (email.isEmpty())
    {
      UiUtils.goForward(this.activity, BindEmailActivity.class);
      return;
    }
    Intent intent = new Intent(this.activity, EmailActivity.class);
    intent.putExtra("email", email);
    UiUtils.goForwardWithIntent(this.activity, intent);
  }
}
