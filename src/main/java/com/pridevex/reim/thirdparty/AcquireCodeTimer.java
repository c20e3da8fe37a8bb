/*
 * Counts down on a BindDidiActivity's acquire-code button. Each tick rewrites the button's label
 * with the seconds left, and finishing re-enables the button and restores its label.
 */
package com.pridevex.reim.thirdparty;

import android.os.CountDownTimer;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

class AcquireCodeTimer extends CountDownTimer
{
    final BindDidiActivity activity;

    AcquireCodeTimer(BindDidiActivity act, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        activity = act;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Whole seconds left fill the wait_seconds format, and integer division drops the
        // remainder, so 59400 ms shows as 59.
        activity.acquireCodeButton.setText(String.format(UiUtils.getString(R.string.wait_seconds),
                (int) millisUntilFinished / 1000));
    }

    @Override
    public void onFinish()
    {
        activity.acquireCodeButton.setEnabled(true);
        activity.acquireCodeButton.setText(R.string.acquire_code);
    }
}
