/*
 * Runs on the UI thread after loading the report for approval failed. It dismisses the loading
 * dialog, shows the server message and leaves the screen.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import classes.utils.AppSession;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ApproveReportErrorRunnable implements Runnable
{
    final ApproveReportCallback callback;
    final ApprovalDetail r;

    ApproveReportErrorRunnable(ApproveReportCallback callback, ApprovalDetail r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_get_report_fail_server_down, r.getMessage());
        // For codes -24 and -25 the local copy is also removed, keyed by the callback's position
        // and the session's current user ID, before going back.
        if (r.getCode() == -24 || r.getCode() == -25)
        {
            this.callback.activity.database.deleteOthersReport(this.callback.position, AppSession.getInstance().getCurrentUserID());
        }
        this.callback.activity.goBack();
    }
}
