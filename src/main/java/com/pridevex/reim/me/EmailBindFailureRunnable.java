/*
 * Runs on the UI thread after an email unbind fails. It closes the loading dialog and shows a
 * toast made of a fixed unbind-failure text and the server's message, and the page stays open.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import network.response.user.EmailBindResponse;

class EmailBindFailureRunnable implements Runnable {

    final EmailBindCallback callback;
    final EmailBindResponse response;

    EmailBindFailureRunnable(EmailBindCallback callback, EmailBindResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_unbind_email, response.getMessage());
    }
}
