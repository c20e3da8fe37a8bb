/*
 * When setting the nickname fails, closes the loading dialog on the UI thread and shows a toast
 * with the server's message inside the nickname failure text; nothing else changes.
 */
package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import app.response.user.SetNicknameResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class SetNicknameFailureRunnable implements Runnable {
    final SetNicknameCallback callback;
    final SetNicknameResponse response;

    SetNicknameFailureRunnable(SetNicknameCallback callback, SetNicknameResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.error_set_nickname_fail_reason, response.getMessage());
    }
}
