package com.pridevex.reim.report;

import app.approval.SubmissionHistory;
import app.http.ResponseCallback;
import classes.model.ApproveInfo;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Handles the approval history reply. A new list is built on the calling thread; the UI thread
 * hands it to the adapter and does the screen work.
 */
class ApproveInfoCallback implements ResponseCallback
{
    final ApproveInfoActivity activity;

    ApproveInfoCallback(ApproveInfoActivity activity)
    {
        this.activity = activity;
    }

    public void onResult(Object obj)
    {
        SubmissionHistory history = new SubmissionHistory(obj);
        if (history.isSucceed())
        {
            // A new list, which the adapter is given on the UI thread.
            activity.approveInfoList = new ArrayList<>(history.getSubmissions());
            // Each entry is given the sender id of the report, so report and its sender must be
            // set.
            for (Iterator iterator = activity.approveInfoList.iterator(); iterator.hasNext(); ((ApproveInfo) (obj)).setSenderId(activity.report.getSender().getId()))
            {
                obj = (ApproveInfo) iterator.next();
            }

            activity.runOnUiThread(new ReportTimeUpdater(this, history));
        } else
        {
            activity.runOnUiThread(new ReportTimeErrorTask(this, history));
        }
    }
}
