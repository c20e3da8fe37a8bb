/*
 * A countdown whose ticks do nothing. When it runs out, it moves from the splash activity to
 * StartActivity, so millisInFuture sets the delay.
 */
package com.pridevex.reim.start;

import android.os.CountDownTimer;
import classes.utils.UiUtils;

class SplashStartTimer extends CountDownTimer
{
    final SplashActivity activity;

    SplashStartTimer(SplashActivity activity, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long l)
    {

    }

    @Override
    public void onFinish()
    {
        UiUtils.goForwardFinish(activity, StartActivity.class);
    }
}
