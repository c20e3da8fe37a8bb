/*
 * Pull-to-refresh on the Yidao ride list. It starts a fetch only when online and no fetch is
 * already running, and it marks the fetch as running first.
 */
package com.pridevex.reim.thirdparty;

import android.support.v4.widget.SwipeRefreshLayout;

import com.pridevex.reim.R;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;

/**
 * Pulling the Yidao list down fetches the rides again.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
  final YidaoExpenseActivity activity;

  RefreshListener(YidaoExpenseActivity owner) {
    activity = owner;
  }

  @Override
  public void onRefresh() {
    if (NetworkUtils.isNetworkConnected() && !activity.loading) {
      // Set before the fetch, so a second pull during it takes the else branch.
      activity.loading = true;
      activity.fetchYidaoExpenses();
    } else {
      // Reached both offline and while a fetch is running; the spinner is stopped either way.
      UiUtils.showToast(activity, R.string.error_sync_network_unavailable);
      activity.refreshLayout.setRefreshing(false);
    }
  }
}
