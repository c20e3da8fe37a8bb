/*
 * Runs on the UI thread when loading the report for comments failed. It dismisses the loading
 * dialog and shows the server message, without refreshing or leaving the screen.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class CommentLoadErrorRunnable implements Runnable
{
    final CommentLoadCallback callback;
    final ApprovalDetail r;

    CommentLoadErrorRunnable(CommentLoadCallback callback, ApprovalDetail r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_get_report_fail_server_down, this.r.getMessage());
    }
}
