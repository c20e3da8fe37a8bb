/*
 * Click handler for the reset row. In proxy mode it restores the original user and asks the
 * activity to switch company. Otherwise it opens ClientActivity.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$10
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$10(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (this.activity.session.isProxy())
    {
      // This is saved before the current user is overwritten, so switchCompany gets the user ID
      // that was in effect during proxying.
      int previousId = this.activity.session.getCurrentUserID();
      this.activity.session.setCurrentUserID(this.activity.session.getOriginalUserID());
      // Group and company IDs are set to -1 before switchCompany sends its request.
      this.activity.session.setCurrentGroupID(-1);
      this.activity.session.setCurrentCompanyID(-1);
      this.activity.switchCompany(previousId);
      return;
    }
    UiUtils.goForward(this.activity, ClientActivity.class);
  }
}
