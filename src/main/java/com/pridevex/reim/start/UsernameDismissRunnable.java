/*
 * Shows the loading dialog when run, and does nothing else.
 */
package com.pridevex.reim.start;

import classes.widget.LoadingDialog;

class UsernameDismissRunnable implements Runnable
{
    final UsernameFragment fragment;

    UsernameDismissRunnable(UsernameFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        LoadingDialog.show();
    }
}
