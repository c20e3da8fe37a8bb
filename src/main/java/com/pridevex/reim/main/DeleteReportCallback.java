/*
 * Handles the server's reply to deleting a report from the reim tab. On success ReimFragment gets
 * the report's local id; otherwise the progress dialog closes, the server's message is toasted,
 * and the report stays.
 */
package com.pridevex.reim.main;

import app.approval.ApprovalIdHolder;
import classes.model.Report;
import classes.utils.ToastUtils;
import network.AbstractCallback;

/**
 * The server's answer to the reim tab's report delete: on success the report goes locally too.
 */
class DeleteReportCallback extends AbstractCallback<ApprovalIdHolder> {
    final ReimFragment fragment;
    final Report report;

    DeleteReportCallback(ReimFragment fragment, Report report) {
        this.fragment = fragment;
        this.report = report;
    }

    @Override
    public void onSuccess(ApprovalIdHolder response) {
        if (response.isSuccess()) {
            fragment.handleReportAction(report.getLocalID());
        } else {
            fragment.getBaseActivity().dismissProgressDialog();
            ToastUtils.showToast(fragment.getBaseActivity(), response.getErrorMessage());
        }
    }
}
