/*
 * Loads a report for the comment screen. An unmodified report is saved at once, while a modified
 * one gets its receiver and CC lists and is passed to sendGetMembersRequest first. Either way a
 * success runnable is posted, and it refreshes only in the unmodified case. Failures show the
 * server message.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import app.http.ResponseCallback;
import classes.model.Report;

class CommentLoadCallback implements ResponseCallback
{
    final CommentActivity activity;

    CommentLoadCallback(CommentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        final ApprovalDetail r = new ApprovalDetail(response);
        if (r.isSuccess())
        {
            if (!r.isModified())
            {
                activity.saveReport(r.getApproval());
            }
            else
            {
                Report report = r.getApproval();
                report.setManagerList(r.getReceivers());
                report.setCCList(r.getCc());

                activity.sendGetMembersRequest(r.getApproval());
            }

            activity.runOnUiThread(new CommentLoadSuccessRunnable(this, r));
        }
        else
        {
            activity.runOnUiThread(new CommentLoadErrorRunnable(this, r));
        }
    }
}
