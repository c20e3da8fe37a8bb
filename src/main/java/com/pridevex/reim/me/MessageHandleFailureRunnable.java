/*
 * Runs on the UI thread after a failed message reply. It closes the loading dialog and then
 * chooses what to do by error code.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import network.response.user.MessageHandleResponse;

class MessageHandleFailureRunnable implements Runnable {

    final MessageHandleCallback callback;
    final MessageHandleResponse response;

    MessageHandleFailureRunnable(MessageHandleCallback callback, MessageHandleResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // Code -39 opens the delete dialog with no toast. Other codes show the failure toast, and
        // -38 also leaves the page.
        if (response.getCode() == -39) {
            callback.activity.showDeleteDialog();
        } else {
            UiUtils.showToast(callback.activity, R.string.failed_to_handle_message, response.getMessage());
            if (response.getCode() == -38) {
                callback.activity.goBack();
            }
        }
    }
}
