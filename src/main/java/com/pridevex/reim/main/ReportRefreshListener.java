package com.pridevex.reim.main;

import android.support.v4.widget.SwipeRefreshLayout;

import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;

import com.pridevex.reim.R;

/**
 * Pull-to-refresh on the approvals tab: syncs, then lists the reports again.
 */
class ReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ApprovalFragment fragment;

    ReportRefreshListener(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        if (NetworkUtils.isNetworkConnected()) {
            fragment.syncReports();
        } else {
            fragment.refreshLayout.setRefreshing(false);
            ToastUtils.showToast(fragment.getBaseActivity(), R.string.error_sync_failed_network_unavailable);
        }
    }
}
