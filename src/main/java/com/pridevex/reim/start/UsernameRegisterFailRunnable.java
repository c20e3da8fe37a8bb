/*
 * On a failed registration check, closes the loading dialog and shows the server's error message
 * as a toast on the username fragment's activity.
 */
package com.pridevex.reim.start;

import app.response.user.CheckUserResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UsernameRegisterFailRunnable implements Runnable
{
    final CheckUserResponse result;
    final UsernameRegisterCallback owner;

    UsernameRegisterFailRunnable(UsernameRegisterCallback owner, CheckUserResponse result)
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
