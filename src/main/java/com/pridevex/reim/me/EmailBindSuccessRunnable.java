/*
 * Runs on the UI thread once the email unbind has been saved locally. It closes the loading
 * dialog, shows a success toast and leaves the page through goBack.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class EmailBindSuccessRunnable implements Runnable {

    final EmailBindCallback callback;

    EmailBindSuccessRunnable(EmailBindCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.inform_unbind_email_succeed);
        callback.activity.goBack();
    }
}
