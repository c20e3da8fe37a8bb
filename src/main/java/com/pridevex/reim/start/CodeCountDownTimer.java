/*
 * Drives the countdown on the verify fragment's code button: each tick writes the remaining
 * seconds into the code_resent text, and on finish the button is enabled again with the
 * acquire_code label.
 */
package com.pridevex.reim.start;

import android.os.CountDownTimer;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

class CodeCountDownTimer extends CountDownTimer
{
    final VerifyFragment fragment;

    CodeCountDownTimer(VerifyFragment fragment, long millisInFuture, long countDownInterval)
    {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished)
    {
        // Whole seconds are kept by truncation, so 59,500 ms left shows as 59.
        int second = (int) millisUntilFinished / 1000;
        fragment.acquireCodeButton.setText(String.format(UiUtils.getString(R.string.code_resent), second));
    }

    @Override
    public void onFinish()
    {
        fragment.acquireCodeButton.setEnabled(true);
        fragment.acquireCodeButton.setText(R.string.acquire_code);
    }
}
