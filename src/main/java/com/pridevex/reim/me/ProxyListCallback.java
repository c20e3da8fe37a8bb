package com.pridevex.reim.me;

import app.group.GroupMembers;
import app.http.ResponseCallback;
import classes.model.User;
import classes.utils.AppSession;
import classes.utils.DataManager;

/**
 * Handles the group member reply for PickProxyActivity. On success it fills the activity's session
 * and cache fields, stores the members, the current user and the group in the cache, then posts
 * the success task; otherwise it posts the failure task with the response.
 */
class ProxyListCallback
  implements ResponseCallback
{
  final PickProxyActivity activity;

  ProxyListCallback(PickProxyActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result)
  {
    GroupMembers response = new GroupMembers(result);
    if (response.isSuccess())
    {
      // These fields are set on the activity itself, so they are in place before the posted task
      // calls loadMembers.
      this.activity.userSession = AppSession.getInstance();
      this.activity.memberCache = DataManager.getInstance();
      int groupId = this.activity.userSession.getCurrentGroupId();
      User currentUser = this.activity.userSession.getCurrentUser();
      // The members are stored under the current group id that was read from the session just
      // above.
      this.activity.memberCache.updateGroupUsers(response.getMembers(), groupId);
      this.activity.memberCache.updateUser(currentUser);
      this.activity.memberCache.updateGroup(response.getGroup());
      this.activity.runOnUiThread(new ProxyListSuccessRunnable(this));
      return;
    }
    this.activity.runOnUiThread(new ProxyListFailureRunnable(this, response));
  }
}
