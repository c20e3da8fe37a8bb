/*
 * Runs on the UI thread after AddReportItemResponseHandler gets a failed reply. It hides the
 * loading dialog, then shows the failed-to-add error with the message from the QuotaInfo result.
 */
package com.pridevex.reim.report;

import app.approval.QuotaInfo;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class AddReportItemErrorTask implements Runnable {
    final AddReportItemResponseHandler owner;
    final QuotaInfo result;
    AddReportItemErrorTask(AddReportItemResponseHandler owner, QuotaInfo result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_add_item, result.getMessage());
    }
}
