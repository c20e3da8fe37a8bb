/*
 * Handles the group-member reply that ShowReportActivity needs before it shows a fetched report.
 * On success it saves the group and members through Profile.saveMemberSession and stores the
 * report and items through updateReportData. It then re-reads the activity's report from the
 * database and posts ReportItemsLoadSuccessTask. On failure it posts ReportLoadErrorRunnable with
 * the reply.
 */
package com.pridevex.reim.report;

import app.group.GroupMembers;
import app.http.ResponseCallback;
import classes.model.Profile;
import classes.model.Report;
import classes.model.ReportItem;

import java.util.List;

class ReportItemsLoadResponseHandler implements ResponseCallback {

    final ShowReportActivity activity;

    final Report report;
    final List<ReportItem> items;

    ReportItemsLoadResponseHandler(ShowReportActivity activity, Report report,
            List<ReportItem> items) {
        this.activity = activity;
        this.report = report;
        this.items = items;
    }

    @Override
    public void onResult(Object result) {
        GroupMembers userResult = new GroupMembers(result);
        if (userResult.isSuccess()) {
            Profile.saveMemberSession(userResult.getGroup(), userResult.getMembers());
            activity.updateReportData(report, items);

            // The report is looked up by server ID in the table that matches whose report it is.
            // The result replaces activity.report, so refreshView shows the stored copy rather
            // than the object passed in.
            if (activity.myReport)
                activity.report = activity.dbManager.getReportByServerID(report.getServerID());
            else
                activity.report = activity.dbManager.getOthersReport(report.getServerID());

            activity.runOnUiThread(new ReportItemsLoadSuccessTask(this));
        } else {
            activity.runOnUiThread(new ReportLoadErrorRunnable(this, userResult));
        }
    }
}
