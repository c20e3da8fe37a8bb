package com.pridevex.reim.thirdparty;

import android.os.CountDownTimer;

import com.pridevex.reim.R;

import classes.utils.UiUtils;

/**
 * Counts down on the code button once a code is sent and re-enables it when time runs out.
 */
class YidaoCountDownTimer extends CountDownTimer {
  final BindYidaoActivity activity;

  YidaoCountDownTimer(BindYidaoActivity owner, long millisInFuture, long countDownInterval) {
    super(millisInFuture, countDownInterval);
    activity = owner;
  }

  @Override
  public void onTick(long millisUntilFinished) {
    activity.acquireCodeButton.setText(String.format(UiUtils.getString(R.string.second_count_down), (int) millisUntilFinished / 1000));
  }

  @Override
  public void onFinish() {
    activity.acquireCodeButton.setEnabled(true);
    activity.acquireCodeButton.setText(R.string.button_acquire_code);
  }
}
