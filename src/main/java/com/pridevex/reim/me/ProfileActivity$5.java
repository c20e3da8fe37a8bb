/*
 * Phone row handler. With no phone number it opens BindPhoneActivity; otherwise it opens
 * PhoneActivity with the number in the "phone" extra.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$5
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$5(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // The user is read from the session at click time, not from the activity's cached currentUser
    // field.
    String phone = this.activity.session.getCurrentUser().getPhone();
    if (phone.isEmpty())
    {
      UiUtils.goForward(this.activity, BindPhoneActivity.class);
      return;
    }
    Intent intent = new Intent(this.activity, PhoneActivity.class);
    intent.putExtra("phone", phone);
    UiUtils.goForwardWithIntent(this.activity, intent);
  }
}
