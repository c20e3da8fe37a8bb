/*
 * Counts down on QunarFragment's acquire-code button. Each tick shows the seconds left, and
 * onFinish enables the button and restores its label. QunarQueryResultTask starts the timer after
 * a code is sent, and calls onFinish directly to reset the button after a failure.
 */
package com.pridevex.reim.thirdparty;

import android.os.CountDownTimer;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

class QunarCountDownTimer extends CountDownTimer {
  final QunarFragment fragment;

  QunarCountDownTimer(QunarFragment owner, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    fragment = owner;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    // The milliseconds left are shown as whole seconds, truncated. For example, 59500 ms shows 59
    // and 999 ms shows 0.
    int second = (int) millisUntilFinished / 1000;
    fragment.acquireCodeButton.setText(String.format(UiUtils.getString(R.string.second_count_down), second));
  }

  @Override
  public void onFinish() {
    fragment.acquireCodeButton.setEnabled(true);
    fragment.acquireCodeButton.setText(R.string.button_acquire_code);
  }
}
