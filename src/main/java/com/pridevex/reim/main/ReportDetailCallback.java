package com.pridevex.reim.main;

import android.app.Activity;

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
        // While the fragment is attached, both outcomes are handed to the UI thread: success
        // refreshes the report, failure shows the server message.
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ApprovalIdHolder result = new ApprovalIdHolder(response);
        if (result.isSuccess()) {
            activity.runOnUiThread(new ReportDetailUpdateRunnable(this));
        } else {
            activity.runOnUiThread(new ReportDetailErrorRunnable(this, result));
        }
    }
}
