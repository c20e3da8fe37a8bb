/*
 * A countdown whose ticks do nothing. When it runs out, it moves from the splash activity to
 * MainActivity, so millisInFuture alone sets how long the splash stays before that move.
 */
package com.pridevex.reim.start;

import android.os.CountDownTimer;
import classes.utils.UiUtils;

import com.pridevex.reim.main.MainActivity;

class SplashMainTimer extends CountDownTimer
{
    final SplashActivity activity;

    SplashMainTimer(SplashActivity activity, long millisInFuture, long countDownInterval)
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
        UiUtils.goForwardFinish(activity, MainActivity.class);
    }
}
