/*
 * Handles the report-detail reply for ShowReportActivity. An unmodified report is stored at once
 * through updateReportData. A modified one gets its receivers and CC list from the reply and is
 * passed with its items to fetchGroupAndUpdate. Either way ShowReportSubmitSuccessTask is posted,
 * and a failed reply posts ShowReportSubmitErrorTask.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import app.http.ResponseCallback;
import classes.model.Report;

class ShowReportSubmitResponseHandler implements ResponseCallback {
    final ShowReportActivity activity;
    final int position;

    ShowReportSubmitResponseHandler(ShowReportActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(Object result) {
        final ApprovalDetail baseResult = new ApprovalDetail(result);

        if (baseResult.isSuccess()) {
            // Only the modified case sets receivers and CC before handing the report on, and it
            // goes through fetchGroupAndUpdate rather than straight to updateReportData.
            if (!baseResult.isModified()) {
                activity.updateReportData(baseResult.getApproval(), baseResult.getItems());
            } else {
                Report tempReport = baseResult.getApproval();
                tempReport.setReceivers(baseResult.getReceivers());
                tempReport.setCCList(baseResult.getCc());

                activity.fetchGroupAndUpdate(baseResult.getApproval(), baseResult.getItems());
            }

            activity.runOnUiThread(new ShowReportSubmitSuccessTask(this, baseResult));
        } else {
            activity.runOnUiThread(new ShowReportSubmitErrorTask(this, baseResult));
        }
    }
}
