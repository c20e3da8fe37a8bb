/*
 * Tracks the resend countdown for the email screen. It writes the whole seconds left into
 * activity.secondsLeft on each tick and resets the value to 60 when done.
 */
package com.pridevex.reim.me;

import android.os.CountDownTimer;

class EmailCountDownTimer extends CountDownTimer {

    final EmailActivity activity;

    EmailCountDownTimer(EmailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms left gives 59.
        activity.secondsLeft = ((int) millisUntilFinished) / 1000;
    }

    @Override
    public void onFinish() {
        activity.secondsLeft = 60;
    }
}
