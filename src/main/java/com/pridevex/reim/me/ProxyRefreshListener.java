package com.pridevex.reim.me;

import android.support.v4.widget.SwipeRefreshLayout;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

/**
 * Responds to a swipe-to-refresh on PickProxyActivity's member layout. With a network it calls
 * refreshMembers and leaves the spinner running; without one it stops the member spinner at once
 * and shows a no-network toast.
 */
class ProxyRefreshListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final PickProxyActivity activity;

  ProxyRefreshListener(PickProxyActivity activity)
  {
    this.activity = activity;
  }

  public void onRefresh()
  {
    if (NetworkUtils.isNetworkConnected())
    {
      this.activity.refreshMembers();
      return;
    }
    this.activity.memberRefreshLayout.setRefreshing(false);
    UiUtils.showToast(this.activity, R.string.error_get_data_network_unavailable);
  }
}
