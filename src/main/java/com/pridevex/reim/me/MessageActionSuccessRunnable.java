/*
 * Runs on the UI thread after a type-2 action has stored the new profile. It closes the loading
 * dialog, shows the action-succeeded toast and leaves the page.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class MessageActionSuccessRunnable implements Runnable {

    final MessageActionCallback callback;

    MessageActionSuccessRunnable(MessageActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.inform_manager_action_succeed);
        callback.activity.goBack();
    }
}
