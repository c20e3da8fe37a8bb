/*
 * Runs on the UI thread when the disapproval request failed. It dismisses the loading dialog and
 * shows the server message in a toast, keeping the screen open; no note was stored.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalStatus;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ApproveReportNoteErrorRunnable implements Runnable
{
    final ApproveReportNoteCallback callback;
    final ApprovalStatus r;

    ApproveReportNoteErrorRunnable(ApproveReportNoteCallback callback, ApprovalStatus r)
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
