/*
 * UI-thread step after a successful username login: it closes the loading dialog, then moves on to
 * MainActivity from the username fragment's activity.
 */
package com.pridevex.reim.start;

import com.pridevex.reim.main.MainActivity;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class MainActivityStarter implements Runnable
{
    final LoginResponseCallback callback;

    MainActivityStarter(LoginResponseCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.goForward(callback.fragment.getActivity(), MainActivity.class);
    }
}
