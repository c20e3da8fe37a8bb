/*
 * UI-thread task that ends the report list's pull-to-refresh and toasts the manual-sync-failed
 * message, with no server message attached.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class ReportOfflineToast implements Runnable {
    final ReportFragment fragment;

    ReportOfflineToast(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.reportListView.stopRefresh();
        UiUtils.showToast(fragment.getActivity(), R.string.error_manual_sync_failed);
    }
}
