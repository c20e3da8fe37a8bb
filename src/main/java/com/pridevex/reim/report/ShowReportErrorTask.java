/*
 * Runs on the UI thread after ShowReportResponseHandler gets a failed reply. It hides the loading
 * dialog and shows the failed-to-show-report error with the EmptyApprovalAlt message.
 */
package com.pridevex.reim.report;

import app.approval.EmptyApprovalAlt;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ShowReportErrorTask implements Runnable {
    final ShowReportResponseHandler owner;
    final EmptyApprovalAlt result;

    ShowReportErrorTask(ShowReportResponseHandler owner, EmptyApprovalAlt result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_show_report, result.getMessage());
    }
}
