/*
 * Finishes the comment load on the UI thread. The reply r is kept only to tell whether the report
 * was modified, which decides whether to dismiss and refresh here.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import classes.widget.LoadingDialog;

class CommentLoadSuccessRunnable implements Runnable
{
    final CommentLoadCallback callback;
    final ApprovalDetail r;

    CommentLoadSuccessRunnable(CommentLoadCallback callback, ApprovalDetail r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        // otherwise the members request finishes the loading
        if (!this.r.isModified())
        {
            LoadingDialog.dismiss();
            this.callback.activity.refreshView();
        }
    }
}
