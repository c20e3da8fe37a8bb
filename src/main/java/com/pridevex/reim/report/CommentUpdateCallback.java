/*
 * Completes the modified-report path of the comment screen. With a successful group members reply
 * it stores the members first and then saves the report. On failure it posts ReportErrorRunnable
 * with this callback and the reply.
 */
package com.pridevex.reim.report;

import app.group.GroupMembers;
import app.http.ResponseCallback;
import classes.model.Profile;
import classes.model.Report;

class CommentUpdateCallback implements ResponseCallback
{
    final CommentActivity activity;
    final Report report;

    CommentUpdateCallback(CommentActivity activity, Report report)
    {
        this.activity = activity;
        this.report = report;
    }

    @Override
    public void onResult(Object response)
    {
        final GroupMembers r = new GroupMembers(response);
        if (r.isSuccess())
        {
            Profile.saveMembers(r.getMembers(), r.getGroup());
            activity.saveReport(report);

            activity.runOnUiThread(new CommentUpdateSuccessRunnable(this));
        }
        else
        {
            activity.runOnUiThread(new ReportErrorRunnable(this, r));
        }
    }
}
