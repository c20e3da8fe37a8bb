/*
 * Runs on the UI thread when posting a comment failed. It dismisses the loading dialog and shows
 * the server message; the input box is not cleared, so the typed text stays.
 */
package com.pridevex.reim.report;

import app.approval.QuotaKeys;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class CommentSubmitErrorRunnable implements Runnable
{
    final CommentSubmitCallback callback;
    final QuotaKeys r;

    CommentSubmitErrorRunnable(CommentSubmitCallback callback, QuotaKeys r)
    {
        this.callback = callback;
        this.r = r;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_input_fail_server_down, this.r.getMessage());
    }
}
