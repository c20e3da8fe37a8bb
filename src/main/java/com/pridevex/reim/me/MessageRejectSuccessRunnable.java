/*
 * Posted by MessageHandleCallback for a successful action other than type 2. It closes the loading
 * dialog, shows a toast and leaves the page, with no profile change before it.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class MessageRejectSuccessRunnable implements Runnable {

    final MessageHandleCallback callback;

    MessageRejectSuccessRunnable(MessageHandleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.inform_accept_invitation_succeed);
        callback.activity.goBack();
    }
}
