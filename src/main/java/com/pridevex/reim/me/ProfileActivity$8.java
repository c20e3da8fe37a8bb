/*
 * Sex row handler. Outside proxy mode it opens ProxyActivity; in proxy mode it only shows the
 * warning_hermit_sex toast and stays on this screen.
 */
package com.pridevex.reim.me;

import android.view.View;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class ProfileActivity$8
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$8(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    if (!this.activity.session.isProxy())
    {
      UiUtils.goForward(this.activity, ProxyActivity.class);
      return;
    }
    UiUtils.showToast(this.activity, R.string.warning_hermit_sex);
  }
}
