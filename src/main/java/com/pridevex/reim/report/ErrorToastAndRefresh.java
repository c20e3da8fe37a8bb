/*
 * UI-thread failure path for SubmitReportCallback. It hides the loading dialog, shows the
 * failed-to-get-data error with the GroupMembers message, and then leaves the screen through
 * goBack.
 */
package com.pridevex.reim.report;

import app.group.GroupMembers;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ErrorToastAndRefresh implements Runnable {
    final SubmitReportCallback owner;
    final GroupMembers result;
    ErrorToastAndRefresh(SubmitReportCallback owner, GroupMembers result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_get_data,result.getMessage());
        owner.activity.goBack();
    }
}
