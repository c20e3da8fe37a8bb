package com.pridevex.reim.report;

import app.group.GroupMembers;
import app.http.ResponseCallback;
import classes.model.Profile;
import classes.model.Report;

import java.util.List;

/**
 * Handles a group-members reply for a report submit. On success it saves the members and group,
 * stores the given report and list through saveServerReport, and reloads activity.report. It then
 * posts CommentTipRefresher. A failed reply posts ErrorToastAndRefresh with the response.
 */
class SubmitReportCallback implements ResponseCallback
{
    final EditReportActivity activity;
    final Report report;
    final List list;

    SubmitReportCallback(EditReportActivity activity, Report report, List list)
    {
        this.activity = activity;
        this.report = report;
        this.list = list;
    }

    public void onResult(Object obj)
    {
        GroupMembers members = new GroupMembers(obj);
        if (members.isSucceed())
        {
            Profile.saveMembers(members.getMembers(), members.getGroup());
            EditReportActivity.saveServerReport(activity, report, list);
            // The lookup runs after saveServerReport, so it reads the rows just saved under the
            // same local id.
            activity.report = activity.dbManager.getReportByLocalId(report.getLocalId());
            activity.runOnUiThread(new CommentTipRefresher(this));
        } else
        {
            activity.runOnUiThread(new ErrorToastAndRefresh(this, members));
        }
    }
}
