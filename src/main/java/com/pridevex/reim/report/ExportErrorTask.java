/*
 * Runs on the UI thread after ExportResponseHandler gets a failed reply. It hides the loading
 * dialog and shows the failed-to-export error with the EmptyApprovalOther message.
 */
package com.pridevex.reim.report;

import app.approval.EmptyApprovalOther;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ExportErrorTask implements Runnable {
    final ExportResponseHandler owner;
    final EmptyApprovalOther result;
    ExportErrorTask(ExportResponseHandler owner, EmptyApprovalOther result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_export, result.getMessage());
    }
}
