/*
 * Runs on the UI thread after a failed message action. It closes the loading dialog and shows a
 * toast made of a fixed failure text and the server message.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import network.response.user.MessageActionResponse;

class MessageActionFailureRunnable implements Runnable {

    final MessageActionCallback callback;
    final MessageActionResponse response;

    MessageActionFailureRunnable(MessageActionCallback callback, MessageActionResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_handle_manager_action, response.getMessage());
        // Code -38 also leaves the page. Any other code keeps the page open so the action can be
        // tried again.
        if (response.getCode() == -38) {
            callback.activity.goBack();
        }
    }
}
