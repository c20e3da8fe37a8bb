/*
 * Runs on the UI thread after a failed member load. It closes the loading dialog and shows a toast
 * made of a fixed load-failure text and the server message.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import app.group.GroupMembers;

class ManagerLoadFailureRunnable implements Runnable {

    final ManagerLoadCallback callback;
    final GroupMembers response;

    ManagerLoadFailureRunnable(ManagerLoadCallback callback, GroupMembers response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_get_data, response.getMessage());
    }
}
