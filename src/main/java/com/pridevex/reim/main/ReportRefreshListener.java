package com.pridevex.reim.main;

import android.support.v4.widget.SwipeRefreshLayout;

import classes.utils.NetworkUtils;
import classes.utils.ToastUtils;

import com.pridevex.reim.R;

/**
 * Pull-to-refresh on the approvals tab: syncs, then lists the reports again. On the reim tab it
 * does what the tab's item refresh does.
 */
class ReportRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final ApprovalFragment fragment;

    ReportRefreshListener(ApprovalFragment fragment) {
        this.fragment = fragment;
    }

    private SwipeRefreshLayout.OnRefreshListener reim;

    ReportRefreshListener(ReimFragment fragment) {
        this((ApprovalFragment) null);
        reim = new ItemRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        if (reim != null) {
            reim.onRefresh();
        } else if (NetworkUtils.isNetworkConnected()) {
            fragment.syncReports();
        } else {
            fragment.refreshLayout.setRefreshing(false);
            ToastUtils.showToast(fragment.getBaseActivity(), R.string.error_sync_failed_network_unavailable);
        }
    }
}
