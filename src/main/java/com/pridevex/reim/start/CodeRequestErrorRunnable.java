/*
 * UI-thread step after a failed code request: it closes the shared loading dialog, then toasts the
 * server's error message in the activity of the callback's verify fragment.
 */
package com.pridevex.reim.start;

import app.api.user.SendCodeResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class CodeRequestErrorRunnable implements Runnable
{
    final CodeRequestCallback callback;
    final SendCodeResponse response;

    CodeRequestErrorRunnable(CodeRequestCallback callback, SendCodeResponse response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.fragment.getActivity(), response.getErrorMessage());
    }
}
