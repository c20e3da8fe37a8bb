/*
 * Runs on the UI thread. It closes the loading dialog and shows a verify-code failure toast with
 * the server message on the activity held by the bank callback; nothing else changes.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import app.api.result.VoidResult;

class MessageDetailFailureRunnable implements Runnable {

    final BankResponseCallback callback;
    final VoidResult response;

    MessageDetailFailureRunnable(BankResponseCallback callback, VoidResult response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.bankActivity, R.string.failed_to_verify_code, response.getMessage());
    }
}
