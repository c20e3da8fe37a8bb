package com.pridevex.reim.report;

import app.approval.SubmissionHistory;
import app.http.ResponseCallback;
import classes.model.ApproveInfo;

import java.util.Iterator;

/**
 * Handles the approval history reply. The list is updated on the calling thread, and the screen
 * work is posted to the UI thread.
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
            // Replaces the list's contents in place, so anything already holding approveInfoList
            // sees the new entries.
            activity.approveInfoList.clear();
            activity.approveInfoList.addAll(history.getSubmissions());
            activity.adapter.setApproveInfos(activity.approveInfoList);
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
