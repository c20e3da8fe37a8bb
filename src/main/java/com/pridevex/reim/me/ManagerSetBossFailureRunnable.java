/*
 * Runs on the UI thread after a failed manager change. It closes the loading dialog and shows a
 * toast made of a fixed failure text and the server message; the page stays open and the user is
 * unchanged.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import network.response.user.ManagerSetBossResponse;

class ManagerSetBossFailureRunnable implements Runnable {

    final ManagerSetBossCallback callback;
    final ManagerSetBossResponse response;

    ManagerSetBossFailureRunnable(ManagerSetBossCallback callback, ManagerSetBossResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_modify_manager, response.getMessage());
    }
}
