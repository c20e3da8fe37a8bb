/*
 * Runs on the UI thread after message details fail to load. It closes the loading dialog, shows a
 * load-failure toast with the server message and always leaves the page.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import network.response.user.MessageDetailResponse;

class MessageFailureRunnable implements Runnable {

    final MessageCallback callback;
    final MessageDetailResponse response;

    MessageFailureRunnable(MessageCallback callback, MessageDetailResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_get_data, response.getMessage());
        callback.activity.goBack();
    }
}
