/*
 * Handles pull-to-refresh on the report list, which arrives through onCancel. With a network it
 * reloads the reports; without one it stops the refresh at once and shows a toast. onConfirm does
 * nothing.
 */
package com.pridevex.reim.statistics;

import classes.utils.NetworkUtils;
import classes.utils.UiUtils;
import classes.widget.OnPanelActionListener;

import com.pridevex.reim.R;

class ReportsRefreshListener implements OnPanelActionListener {
    final ReportsActivity activity;

    ReportsRefreshListener(ReportsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        if (NetworkUtils.isNetworkAvailable()) {
            activity.loadReports();
        } else {
            activity.reportListView.stopRefresh();
            UiUtils.showToast(activity, R.string.error_sync_failed_network_unavailable);
        }
    }

    @Override
    public void onConfirm() {

    }

}
