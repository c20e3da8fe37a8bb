/*
 * Applies loaded message details on the UI thread after closing the loading dialog.
 */
package com.pridevex.reim.me;

import classes.widget.LoadingDialog;
import network.response.user.MessageDetailResponse;

class MessageSuccessRunnable implements Runnable {

    final MessageCallback callback;
    final MessageDetailResponse response;

    MessageSuccessRunnable(MessageCallback callback, MessageDetailResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // messageChanged is set on every successful load, but message is replaced and the views
        // redrawn only when inviteMessage is null. Otherwise the loaded data is dropped.
        callback.activity.messageChanged = true;
        if (callback.activity.inviteMessage == null) {
            callback.activity.message = response.getMessageData();
            callback.activity.refreshViews();
        }
    }
}
