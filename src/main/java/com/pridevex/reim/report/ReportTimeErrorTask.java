/*
 * Runs on the UI thread when ApproveInfoCallback gets a failed reply. It hides the loading dialog
 * and shows the failed-to-get-data error with the SubmissionHistory message, and the screen stays
 * open.
 */
package com.pridevex.reim.report;

import app.approval.SubmissionHistory;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ReportTimeErrorTask implements Runnable{
    final ApproveInfoCallback owner;
    final SubmissionHistory result;
    ReportTimeErrorTask(ApproveInfoCallback owner, SubmissionHistory result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_get_data,result.getMessage());
    }
}
