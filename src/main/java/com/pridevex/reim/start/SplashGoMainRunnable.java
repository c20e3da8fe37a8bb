/*
 * Moves from the splash activity to MainActivity through UiUtils.goForwardFinish.
 * SplashLoginCallback posts it to the UI thread after the profile request succeeds.
 */
package com.pridevex.reim.start;

import classes.utils.UiUtils;

import com.pridevex.reim.main.MainActivity;

class SplashGoMainRunnable implements Runnable
{
    final SplashLoginCallback owner;

    SplashGoMainRunnable(SplashLoginCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.goForwardFinish(owner.activity, MainActivity.class);
    }
}
