/*
 * Runs on the UI thread after a successful load. It dismisses the loading dialog and redraws the
 * approval screen from the activity's current state.
 */
package com.pridevex.reim.report;

import classes.widget.LoadingDialog;

class ApproveReportSuccessRunnable implements Runnable
{
    final ApproveReportCallback callback;

    ApproveReportSuccessRunnable(ApproveReportCallback callback)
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
