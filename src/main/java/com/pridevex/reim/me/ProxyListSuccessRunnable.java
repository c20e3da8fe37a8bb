package com.pridevex.reim.me;

/**
 * Stops both refresh spinners, then reloads the members, refreshes the list and reapplies the
 * search filter, in that order, so the filter runs on the fresh members.
 */
class ProxyListSuccessRunnable
  implements Runnable
{
  final ProxyListCallback callback;

  ProxyListSuccessRunnable(ProxyListCallback callback)
  {
    this.callback = callback;
  }

  public void run()
  {
    this.callback.activity.proxyRefreshLayout.setRefreshing(false);
    this.callback.activity.memberRefreshLayout.setRefreshing(false);
    this.callback.activity.loadMembers();
    this.callback.activity.refreshList();
    this.callback.activity.filterMembers();
  }
}
