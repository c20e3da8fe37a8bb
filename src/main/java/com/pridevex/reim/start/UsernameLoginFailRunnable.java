/*
 * On a failed sign-in, closes the loading dialog and shows the server's error message as a toast.
 * It does not navigate, so the username screen stays open.
 */
package com.pridevex.reim.start;

import app.response.user.SignInResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UsernameLoginFailRunnable implements Runnable
{
    final SignInResponse result;
    final UsernameLoginCallback owner;

    UsernameLoginFailRunnable(UsernameLoginCallback owner, SignInResponse result)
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
