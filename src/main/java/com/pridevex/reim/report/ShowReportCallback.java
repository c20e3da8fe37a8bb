/*
 * Imports the server's copy of the user's own report. On success it replaces the activity's report
 * and writes it over the stored row with the same local ID. It then rebuilds the stored comments
 * from the server's list and refreshes on the UI thread.
 */
package com.pridevex.reim.report;

import app.api.approval.ReportResponse;
import app.http.ResponseCallback;
import classes.model.RankedItem;
import classes.model.Report;

import java.util.List;

class ShowReportCallback implements ResponseCallback
{
    final ShowReportActivity activity;

    ShowReportCallback(ShowReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        final ReportResponse r = new ReportResponse(response);
        if (r.isSuccess())
        {
            // The local ID is read before the report is replaced and set on the new object. This
            // lets updateReportByLocalID and the comment rows point at the same stored report.
            int localReportID = activity.report.getLocalID();
            activity.report = new Report(r.getReportData());
            activity.report.setLocalID(localReportID);
            activity.database.updateReportByLocalID(activity.report);
            // Old comments are deleted before the server's are inserted, so repeating the import
            // adds no duplicates.
            activity.database.deleteReportComments(activity.report.getLocalID());

            List<RankedItem> rankedItems = activity.report.getCommentList();
            for (RankedItem rankedItem : rankedItems)
            {
                rankedItem.setPosition(activity.report.getLocalID());
                activity.database.insertReportComment(rankedItem);
            }

            activity.runOnUiThread(new ShowReportSuccessRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new ShowReportErrorRunnable(this, r));
        }
    }
}
