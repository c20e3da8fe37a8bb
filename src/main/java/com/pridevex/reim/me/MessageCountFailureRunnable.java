/*
 * Runs on the UI thread after the count request fails. It closes the loading dialog and shows a
 * company-info failure toast with the server message; no reply is sent and the page stays open.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import network.response.user.MessageCountResponse;

class MessageCountFailureRunnable implements Runnable {

    final MessageCountCallback callback;
    final MessageCountResponse response;

    MessageCountFailureRunnable(MessageCountCallback callback, MessageCountResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_get_company_info, response.getMessage());
    }
}
