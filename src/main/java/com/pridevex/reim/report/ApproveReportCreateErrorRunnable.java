/*
 * Runs on the UI thread when the group members request failed. It dismisses the loading dialog,
 * shows the server message in a toast and leaves the screen; on this path saveReport has not run.
 */
package com.pridevex.reim.report;

import app.group.GroupMembers;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ApproveReportCreateErrorRunnable implements Runnable
{
    final ApproveReportCreateCallback callback;
    final GroupMembers r;

    ApproveReportCreateErrorRunnable(ApproveReportCreateCallback callback, GroupMembers r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_get_report_fail_server_down, r.getMessage());
        this.callback.activity.goBack();
    }

}
