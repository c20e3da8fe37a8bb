package com.pridevex.reim.start;

import classes.utils.UiUtils;

import com.pridevex.reim.main.MainActivity;

/**
 * Moves from the splash activity to MainActivity after SplashSignInCallback has saved the sign-in
 * info and profile.
 */
class SplashSignInSuccessRunnable implements Runnable
{
    final SplashSignInCallback owner;

    SplashSignInSuccessRunnable(SplashSignInCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        UiUtils.goForwardFinish(owner.activity, MainActivity.class);
    }
}
