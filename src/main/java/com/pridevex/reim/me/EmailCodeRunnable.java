/*
 * Reports on the UI thread whether a verification code was sent. Unlike the other runnables it
 * does not touch the loading dialog.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import com.pridevex.reim.R;
import network.response.user.EmailCodeResponse;

class EmailCodeRunnable implements Runnable {

    final EmailCodeCallback callback;
    final EmailCodeResponse response;

    EmailCodeRunnable(EmailCodeCallback callback, EmailCodeResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        if (response.isSuccess()) {
            UiUtils.showToast(callback.activity, R.string.inform_verify_code_sent);
        } else {
            UiUtils.showToast(callback.activity, R.string.failed_to_send_code);
            // CountDownTimer.cancel does not call onFinish, so onFinish is called directly to set
            // secondsLeft back to 60 and let the user ask for another code at once.
            callback.activity.countDownTimer.cancel();
            callback.activity.countDownTimer.onFinish();
        }
    }
}
