package com.pridevex.reim.main;

import android.support.v4.widget.SwipeRefreshLayout;

import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;

import com.pridevex.reim.R;

/**
 * Pull-to-refresh on either list of the reim tab: syncs with the server, which reloads the open
 * tab.
 */
class ItemRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ReimFragment fragment;

    ItemRefreshListener(ReimFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkConnected()) {
            fragment.syncData();
        } else {
            fragment.reportRefreshLayout.setRefreshing(false);
            fragment.itemRefreshLayout.setRefreshing(false);
            ToastUtils.showToast(fragment.getBaseActivity(), R.string.error_sync_failed_network_unavailable);
        }
    }
}
