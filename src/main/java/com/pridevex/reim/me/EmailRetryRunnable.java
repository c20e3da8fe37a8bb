/*
 * Runs on the UI thread. It closes the loading dialog, tells the user the verification code has
 * expired, and at once asks the bank activity held by the callback to request a new code.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class EmailRetryRunnable implements Runnable {

    final BankResponseCallback activity;

    EmailRetryRunnable(BankResponseCallback activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(activity.bankActivity, R.string.error_send_verify_code_expired);
        activity.bankActivity.requestVerifyCode();
    }
}
