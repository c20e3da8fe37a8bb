/*
 * Click listener that leaves the profile screen by calling the activity's exit(), which goes back.
 */
package com.pridevex.reim.me;

import android.view.View;

class ProfileActivity$1
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$1(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.exit();
  }
}
