/*
 * Handles the server's reply to accepting another user's report. On success it copies the returned
 * status and last-update time into the activity's approval and stores it, then closes the screen
 * on the UI thread. On failure it shows the server message.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalStatus;
import app.http.ResponseCallback;

class ApproveReportAcceptCallback implements ResponseCallback
{
    final ApproveReportActivity activity;

    ApproveReportAcceptCallback(ApproveReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        final ApprovalStatus r = new ApprovalStatus(response);
        if (r.isSuccess())
        {
            activity.approval.setStatus(r.getStatus());
            activity.approval.setLastUpdate(r.getLastUpdate());
            activity.database.updateOthersReport(activity.approval);

            // The approval and database updates finish here, before the UI work is posted with
            // runOnUiThread.
            activity.runOnUiThread(new ApproveReportAcceptSuccessRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new ApproveReportAcceptErrorRunnable(this, r));
        }
    }
}
