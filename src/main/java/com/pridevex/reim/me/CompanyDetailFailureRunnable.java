/*
 * Runs on the UI thread after a failed company update. It closes the loading dialog and shows a
 * toast made of a fixed string and the server's message.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import app.group.GroupIdHolder;

class CompanyDetailFailureRunnable implements Runnable {

    final CompanyDetailCallback callback;
    /**
     * Kept so the server message can still be read on the UI thread after onResult has returned.
     */
    final GroupIdHolder response;

    CompanyDetailFailureRunnable(CompanyDetailCallback callback, GroupIdHolder response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.failed_to_load_application_list, response.getMessage());
    }
}
