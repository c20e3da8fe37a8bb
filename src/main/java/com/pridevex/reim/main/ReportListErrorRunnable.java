/*
 * Shown after a failed report list fetch: ends the list's pull-to-refresh and toasts the
 * failed-to-get-data text with the server's message.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

import app.approval.ApprovalList;

class ReportListErrorRunnable implements Runnable {
    final ReportListCallback callback;

    final ApprovalList response;

    ReportListErrorRunnable(ReportListCallback callback, ApprovalList response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.fragment.reportListView.stopRefresh();
        UiUtils.showToast(callback.fragment.getActivity(),
                R.string.failed_to_get_data, response.getMessage());
    }
}
