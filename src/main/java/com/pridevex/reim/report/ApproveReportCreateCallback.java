/*
 * Completes the modified-report path. When the group members reply succeeds, it stores the
 * members, saves the report with its items, reloads the approval from the database by the report's
 * server ID, and refreshes the screen on the UI thread. On failure the user sees the server
 * message and the screen closes.
 */
package com.pridevex.reim.report;

import app.group.GroupMembers;
import app.http.ResponseCallback;
import classes.model.Profile;
import classes.model.Report;

import java.util.List;

class ApproveReportCreateCallback implements ResponseCallback
{
    final ApproveReportActivity activity;
    /**
     * Items are kept untyped and passed unchanged to saveReport.
     */
    final List items;
    final Report report;

    ApproveReportCreateCallback(ApproveReportActivity activity, Report report, List items)
    {
        this.activity = activity;
        this.items = items;
        this.report = report;
    }

    @Override
    public void onResult(Object response)
    {
        final GroupMembers r = new GroupMembers(response);
        if (r.isSuccess())
        {
            Profile.saveMembers(r.getMembers(), r.getGroup());

            activity.saveReport(this.report, this.items);

            // Reading back after saveReport makes activity.approval the stored row, which the
            // accept and note callbacks later update.
            activity.approval = activity.database.getOthersReport(report.getServerID());
            activity.runOnUiThread(new ApproveReportCreateSuccessRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new ApproveReportCreateErrorRunnable(this, r));
        }
    }
}
