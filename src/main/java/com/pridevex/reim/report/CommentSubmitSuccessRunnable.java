/*
 * Runs on the UI thread after the comment was stored and added. It dismisses the loading dialog,
 * confirms with a toast, clears the input box and redraws the list.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class CommentSubmitSuccessRunnable implements Runnable
{
    final CommentSubmitCallback callback;

    CommentSubmitSuccessRunnable(CommentSubmitCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(this.callback.activity, R.string.notify_input_success);
        this.callback.activity.commentEditText.getText().clear();
        this.callback.activity.refreshView();
    }
}
