/*
 * Runs on the UI thread after ShowReportSubmitResponseHandler gets a failed reply. It shows the
 * error, may delete the report locally, and then leaves the screen.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ShowReportSubmitErrorTask implements Runnable {
    final ShowReportSubmitResponseHandler owner;
    final ApprovalDetail result;
    ShowReportSubmitErrorTask(ShowReportSubmitResponseHandler owner, ApprovalDetail result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_get_data, result.getMessage());
        // Only codes -24 and -25 delete anything. The delete uses the handler's position value as
        // the report key and the current user's ID from AppSession.
        if (result.getCode() == -24 || result.getCode() == -25)
            owner.activity.dbManager.deleteReport(owner.position, AppSession.getInstance().getCurrentUserID());
        owner.activity.goBack();
    }

}
