/*
 * Runs on the UI thread after members and the report were saved. It dismisses the loading dialog,
 * which CommentLoadSuccessRunnable leaves open for modified reports, and redraws the screen.
 */
package com.pridevex.reim.report;

import classes.widget.LoadingDialog;

class CommentUpdateSuccessRunnable implements Runnable
{
    final CommentUpdateCallback callback;

    CommentUpdateSuccessRunnable(CommentUpdateCallback callback)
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
