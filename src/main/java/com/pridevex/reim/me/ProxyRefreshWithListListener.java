package com.pridevex.reim.me;

import android.support.v4.widget.SwipeRefreshLayout;
import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import com.pridevex.reim.R;

/**
 * Responds to a swipe-to-refresh on PickProxyActivity's proxy layout. With a network it calls
 * refreshMembers; without one it stops the proxy spinner, not the member one, and shows a
 * no-network toast.
 */
class ProxyRefreshWithListListener
  implements SwipeRefreshLayout.OnRefreshListener
{
  final PickProxyActivity activity;

  ProxyRefreshWithListListener(PickProxyActivity activity)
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
    this.activity.proxyRefreshLayout.setRefreshing(false);
    UiUtils.showToast(this.activity, R.string.error_get_data_network_unavailable);
  }
}
