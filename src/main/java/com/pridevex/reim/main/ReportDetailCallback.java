package com.pridevex.reim.main;

import classes.model.Report;

import app.http.ResponseCallback;
import app.approval.ApprovalIdHolder;

class ReportDetailCallback implements ResponseCallback {
    final ReportFragment fragment;

    final Report report;

    ReportDetailCallback(ReportFragment fragment, Report report) {
        this.fragment = fragment;
        this.report = report;
    }

    @Override
    public void onResult(Object response) {
        // Both outcomes are handed to the UI thread: success refreshes the report, failure shows
        // the server message.
        ApprovalIdHolder result = new ApprovalIdHolder(response);
        if (result.isSuccess()) {
            fragment.getActivity().runOnUiThread(new ReportDetailUpdateRunnable(this));
        } else {
            fragment.getActivity().runOnUiThread(new ReportDetailErrorRunnable(this, result));
        }
    }
}
