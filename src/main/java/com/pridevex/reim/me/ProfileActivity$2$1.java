/*
 * Confirm-button handler of the logout dialog. It logs out only when the network is connected.
 * Otherwise it shows a connection-failed toast and leaves the session untouched.
 */
package com.pridevex.reim.me;

import android.content.DialogInterface;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

class ProfileActivity$2$1
  implements DialogInterface.OnClickListener
{
  final ProfileActivity$2 owner;

  ProfileActivity$2$1(ProfileActivity$2 owner)
  {
    this.owner = owner;
  }
  
  public void onClick(DialogInterface dialog, int which)
  {
    if (NetworkUtils.isNetConnected())
    {
      this.owner.activity.logout();
      return;
    }
    UiUtils.showToast(this.owner.activity, R.string.error_network_connect_failed);
  }
}
