/*
 * Clicking the title opens a logout confirmation dialog whose message ends with the current user's
 * nickname. Confirm is handled by ProfileActivity$2$1.
 */
package com.pridevex.reim.me;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.pridevex.reim.R;

class ProfileActivity$2
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$2(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    String message = this.activity.getString(R.string.warning_current_user_is) + this.activity.currentUser.getNickname();
    AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
    builder.setTitle(R.string.logout_prompt);
    builder.setMessage(message);
    builder.setPositiveButton(R.string.confirm, new ProfileActivity$2$1(this));
    // A null listener means cancel only dismisses the dialog, with no other effect.
    builder.setNegativeButton(R.string.cancel, null);
    builder.create().show();
  }
}
