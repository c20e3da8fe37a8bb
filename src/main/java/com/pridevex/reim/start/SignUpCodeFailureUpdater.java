/*
 * Runs on the UI thread after a failed send-code request, posted by SignUpCodeResponseHandler. It
 * closes the loading dialog and shows the server's error message as a toast on the sign-up
 * fragment's activity.
 */
package com.pridevex.reim.start;

import app.response.user.SendCodeResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class SignUpCodeFailureUpdater implements Runnable
{
    final SignUpCodeResponseHandler owner;
    final SendCodeResponse result;

    SignUpCodeFailureUpdater(SignUpCodeResponseHandler owner, SendCodeResponse result)
    {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(owner.fragment.getActivity(), result.getErrorMessage());
    }
}
