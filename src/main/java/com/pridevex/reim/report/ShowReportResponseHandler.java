/*
 * Handles the server reply to ShowReportActivity's show request. On success it sets the report's
 * status to 8, saves it, and posts ShowReportSuccessTask. On failure it posts only
 * ShowReportErrorTask, and the report is not changed.
 */
package com.pridevex.reim.report;

import app.approval.EmptyApprovalAlt;
import app.http.ResponseCallback;

class ShowReportResponseHandler implements ResponseCallback {
    final ShowReportActivity activity;
    ShowReportResponseHandler(ShowReportActivity activity) { this.activity = activity; }
    
    @Override
    public void onResult(Object result) {
        final EmptyApprovalAlt showResult = new EmptyApprovalAlt(result);

        if (showResult.isSuccess()) {
            // The status is saved before the UI task leaves the screen.
            activity.report.setStatus(8);
            activity.dbManager.saveReport(activity.report);
            activity.runOnUiThread(new ShowReportSuccessTask(this));
        } else {
            activity.runOnUiThread(new ShowReportErrorTask(this, showResult));
        }
    }
}
