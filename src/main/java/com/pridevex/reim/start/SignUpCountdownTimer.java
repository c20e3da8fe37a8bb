/*
 * Drives the acquire-code button while a resend is locked. Each tick writes the remaining seconds
 * into the retry prompt. Finishing enables the button again and restores its original label.
 */
package com.pridevex.reim.start;

import android.os.CountDownTimer;
import classes.utils.UiUtils;

import com.pridevex.reim.R;

class SignUpCountdownTimer extends CountDownTimer
{
    final SignUpFragment fragment;

    SignUpCountdownTimer(SignUpFragment fragment, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.fragment =fragment;
    }

    @Override
    public void onTick(long l)
    {
        // The cast applies to l before the division, and the integer division drops the fraction.
        // For example, 45900 ms left gives 45 seconds.
        int second = (int) l / 1000;
        fragment.acquireCodeButton.setText(String.format(UiUtils.getString(R.string.prompt_retry_acquire_code), second));
    }

    @Override
    public void onFinish()
    {
        fragment.acquireCodeButton.setEnabled(true);
        fragment.acquireCodeButton.setText(R.string.activity_startupandlogin_getconfirmkey);
    }
}
