/*
 * UI-thread step for a failed login: it closes the loading dialog and toasts the error message
 * from the ProfileResult in the activity of the username fragment.
 */
package com.pridevex.reim.start;

import app.api.data.ProfileResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class LoginErrorRunnable implements Runnable
{
    final LoginResponseCallback callback;
    final ProfileResult response;

    LoginErrorRunnable(LoginResponseCallback callback, ProfileResult response)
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
