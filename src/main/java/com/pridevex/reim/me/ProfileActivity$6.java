/*
 * WeChat row handler. With no WeChat value it opens BindWeChatActivity; otherwise it opens
 * WeChatActivity with the value in the "weChat" extra.
 */
package com.pridevex.reim.me;

import android.content.Intent;
import android.view.View;

import classes.utils.UiUtils;

class ProfileActivity$6
  implements View.OnClickListener
{
  final ProfileActivity activity;

  ProfileActivity$6(ProfileActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // The user is read from the session at click time, not from the activity's cached currentUser
    // field.
    String weChat = this.activity.session.getCurrentUser().getWeChat();
    if (weChat.isEmpty())
    {
      UiUtils.goForward(this.activity, BindWeChatActivity.class);
      return;
    }
    Intent intent = new Intent(this.activity, WeChatActivity.class);
    intent.putExtra("weChat", weChat);
    UiUtils.goForwardWithIntent(this.activity, intent);
  }
}
