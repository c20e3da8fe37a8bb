/*
 * UI-thread step for a failed username sign-in: it closes the loading dialog and toasts the error
 * message from the SignInResponse in the username fragment's activity.
 */
package com.pridevex.reim.start;

import app.api.user.SignInResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UsernameErrorRunnable implements Runnable
{
    final UsernameCheckCallback2 callback;
    final SignInResponse response;

    UsernameErrorRunnable(UsernameCheckCallback2 callback, SignInResponse response)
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
