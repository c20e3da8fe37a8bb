/*
 * Handles the report detail fetched for approval. An unmodified report is saved at once with its
 * items. A modified one gets its receiver and CC lists and is handed to sendGetMembersRequest
 * instead. Either way the success runnable refreshes the view on the UI thread.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import app.http.ResponseCallback;
import classes.model.Report;

class ApproveReportCallback implements ResponseCallback
{
    final ApproveReportActivity activity;
    /**
     * Row position of the report, used only by the error runnable to delete the local copy for
     * codes -24 and -25.
     */
    final int position;

    ApproveReportCallback(ApproveReportActivity activity, int position)
    {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResult(Object response)
    {
        final ApprovalDetail r = new ApprovalDetail(response);

        if (r.isSuccess())
        {
            if (!r.isModified())
            {
                activity.saveReport(r.getApproval(), r.getItems());
            }
            else
            {
                // The receiver and CC lists are set on the report returned here before the members
                // request is sent.
                Report report = r.getApproval();
                report.setManagerList(r.getReceivers());
                report.setCCList(r.getCc());

                activity.sendGetMembersRequest(r.getApproval(), r.getItems());
            }

            activity.runOnUiThread(new ApproveReportSuccessRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new ApproveReportErrorRunnable(this, r));
        }
    }
}
