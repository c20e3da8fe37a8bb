/*
 * Posted by ReportDetailCallback when a report detail request fails: dismisses the loading dialog
 * and shows a toast combining the failed-to-get-detail text with the server's message.
 */
package com.pridevex.reim.main;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.R;

import app.approval.ApprovalIdHolder;

class ReportDetailErrorRunnable implements Runnable {
    final ReportDetailCallback callback;

    final ApprovalIdHolder response;

    ReportDetailErrorRunnable(ReportDetailCallback callback,
                              ApprovalIdHolder response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.fragment.getActivity(), R.string.failed_to_get_detail,
                response.getMessage());
    }
}
