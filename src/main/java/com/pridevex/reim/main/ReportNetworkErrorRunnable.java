/*
 * Posted by ReportListListener when a refresh starts without network: stops the refresh animation
 * and toasts the manual-sync-failed message.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class ReportNetworkErrorRunnable implements Runnable {
    final ReportListListener listener;

    ReportNetworkErrorRunnable(ReportListListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.reportListView.stopRefresh();
        UiUtils.showToast(listener.fragment.getActivity(), R.string.error_manual_sync_failed);
    }
}
