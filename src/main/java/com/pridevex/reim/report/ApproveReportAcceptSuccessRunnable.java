/*
 * Runs on the UI thread once an accept succeeded and the local copy was updated. It dismisses the
 * loading dialog, confirms the acceptance with a toast and leaves the approval screen.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ApproveReportAcceptSuccessRunnable implements Runnable
{
    final ApproveReportAcceptCallback callback;

    ApproveReportAcceptSuccessRunnable(ApproveReportAcceptCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_report_accepted);
        this.callback.activity.goBack();
    }
}
