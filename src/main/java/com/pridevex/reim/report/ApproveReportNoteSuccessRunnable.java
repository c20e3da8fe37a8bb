/*
 * Runs on the UI thread after the disapproval and any note were stored. It dismisses the loading
 * dialog, confirms the disapproval in a toast and leaves the approval screen.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ApproveReportNoteSuccessRunnable implements Runnable
{
    final ApproveReportNoteCallback callback;

    ApproveReportNoteSuccessRunnable(ApproveReportNoteCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_report_disapproved);
        this.callback.activity.goBack();
    }
}
