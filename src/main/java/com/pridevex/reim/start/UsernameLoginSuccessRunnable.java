/*
 * Closes the loading dialog, then moves from the fragment's activity to MainActivity through
 * UiUtils.goForwardFinish after a successful sign-in.
 */
package com.pridevex.reim.start;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

import com.pridevex.reim.main.MainActivity;

class UsernameLoginSuccessRunnable implements Runnable
{
    final UsernameLoginCallback owner;

    UsernameLoginSuccessRunnable(UsernameLoginCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.goForwardFinish(owner.fragment.getActivity(), MainActivity.class);
    }
}
