/*
 * Drives the send-code button while a resend is blocked: each tick writes the remaining whole
 * seconds into the button text, and the finish enables the button and restores its label.
 */
package com.pridevex.reim.me;

import android.os.CountDownTimer;

import classes.utils.UiUtils;

import com.pridevex.reim.R;

/**
 * Counts down until another code may be sent, on the send-code button.
 */
class VerifyCodeCountDownTimer extends CountDownTimer
{
	final BindPhoneActivity activity;

	VerifyCodeCountDownTimer(BindPhoneActivity activity, long millisInFuture, long countDownInterval)
	{
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished)
	{
		// Integer division truncates, so 59,500 ms left shows as 59.
		activity.sendCodeButton.setText(String.format(UiUtils.getString(R.string.code_resent), (int) millisUntilFinished / 1000));
	}

	@Override
	public void onFinish()
	{
		activity.sendCodeButton.setEnabled(true);
		activity.sendCodeButton.setText(R.string.acquire_code);
	}
}
