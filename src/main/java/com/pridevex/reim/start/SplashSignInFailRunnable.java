package com.pridevex.reim.start;

import app.response.user.SignInResponse;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

/**
 * Shows the failed-to-login prompt with the server's error message and moves to StartActivity.
 * Unlike the other splash failure paths, it passes no username extra.
 */
class SplashSignInFailRunnable implements Runnable
{
    final SignInResponse response;
    final SplashSignInCallback owner;

    SplashSignInFailRunnable(SplashSignInCallback owner, SignInResponse response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        UiUtils.showToast(owner.activity, R.string.failed_to_login, response.getErrorMessage());
        UiUtils.goForwardFinish(owner.activity, StartActivity.class);
    }
}
