/*
 * Runs on the UI thread after members and the report were saved. It dismisses the loading dialog
 * and redraws the activity from the reloaded approval.
 */
package com.pridevex.reim.report;

import classes.widget.LoadingDialog;

class ApproveReportCreateSuccessRunnable implements Runnable
{
    final ApproveReportCreateCallback callback;

    ApproveReportCreateSuccessRunnable(ApproveReportCreateCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        this.callback.activity.refreshView();
    }
}
