/*
 * Finishes the successful detail reply on the UI thread.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import classes.widget.LoadingDialog;

class ShowReportSubmitSuccessTask implements Runnable {
    final ShowReportSubmitResponseHandler owner;
    final ApprovalDetail result;
    ShowReportSubmitSuccessTask(ShowReportSubmitResponseHandler owner, ApprovalDetail result) {
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        // When the report was modified this does nothing, so the loading dialog stays shown and
        // the view is not redrawn here.
        if (!result.isModified()) {
            LoadingDialog.dismiss();
            owner.activity.refreshView();
        }
    }
}
