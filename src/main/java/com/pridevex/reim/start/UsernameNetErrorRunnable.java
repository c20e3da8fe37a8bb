/*
 * Shows the prompt to sign in once the network is connected. UsernameCheckCallback posts it to the
 * UI thread when it finds no connection.
 */
package com.pridevex.reim.start;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class UsernameNetErrorRunnable implements Runnable
{
    final UsernameCheckCallback owner;

    UsernameNetErrorRunnable(UsernameCheckCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.showToast(owner.fragment.getActivity(), R.string.prompt_please_sign_in_after_network_connected);
    }
}
