/*
 * Final step of sign-in, posted 500 ms after the button shows full progress: it opens MainActivity
 * from the verify fragment's activity through UiUtils.goForward.
 */
package com.pridevex.reim.start;

import com.pridevex.reim.main.MainActivity;
import classes.utils.UiUtils;

class MainActivityDelayRunnable implements Runnable
{

    final SignInProgressRunnable callback;

    MainActivityDelayRunnable(SignInProgressRunnable callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        UiUtils.goForward(callback.callback.fragment.getActivity(), MainActivity.class);
    }
}
