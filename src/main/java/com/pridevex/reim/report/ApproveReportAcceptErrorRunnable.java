/*
 * Runs on the UI thread after a failed accept request. It dismisses the loading dialog and shows a
 * failure toast with the server message, and unlike the success path it stays on the screen.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalStatus;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ApproveReportAcceptErrorRunnable implements Runnable
{
    final ApproveReportAcceptCallback callback;
    final ApprovalStatus r;

    ApproveReportAcceptErrorRunnable(ApproveReportAcceptCallback callback, ApprovalStatus r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_access_failed, r.getMessage());
    }
}
