package com.pridevex.reim.report;

import app.approval.SubmissionHistory;
import classes.widget.LoadingDialog;

/**
 * Shows the date from the submission history, then gives the adapter the new list and redraws it.
 */
class ReportTimeUpdater implements Runnable {
    final ApproveInfoCallback owner;
    final SubmissionHistory result;
    ReportTimeUpdater(ApproveInfoCallback owner, SubmissionHistory result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        owner.activity.timeTextView.setText(result.getDate());
        owner.activity.adapter.setApproveInfos(owner.activity.approveInfoList);
        owner.activity.adapter.notifyDataSetChanged();
    }
}
