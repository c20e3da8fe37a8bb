package com.pridevex.reim.me;

import app.group.GroupMembers;
import app.http.ResponseCallback;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;

class ProxyListCallback
  implements ResponseCallback
{
  final PickProxyActivity activity;

  ProxyListCallback(PickProxyActivity paramPickProxyActivity)
  {
    this.activity = paramPickProxyActivity;
  }

  @Override
  public void onResult(Object paramObject)
  {
    GroupMembers localGroupMembers = new GroupMembers(paramObject);
    // On failure nothing is cached; only the failure handler is posted.
    if (localGroupMembers.isSuccess())
    {
      this.activity.userSession = AppSession.getInstance();
      this.activity.memberCache = DataManager.getInstance();
      int i = this.activity.userSession.getCurrentGroupId();
      User localUser = this.activity.userSession.getCurrentUser();
      // Members are stored under the current group id.
      this.activity.memberCache.updateGroupUsers(localGroupMembers.getMembers(), i);
      // Written after the member list, so if that list includes the current user, the session's
      // copy is what stays cached.
      this.activity.memberCache.updateUser(localUser);
      this.activity.memberCache.updateGroup(localGroupMembers.getGroup());
      this.activity.runOnUiThread(new ProxyListSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProxyListFailureRunnable(this, localGroupMembers));
  }
}
