/*
 * Posted by ShowReportResponseHandler on success. It hides the loading dialog, shows the
 * shown-report message, and then leaves the screen through goBack.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ShowReportSuccessTask implements Runnable {
    final ShowReportResponseHandler owner;
    ShowReportSuccessTask(ShowReportResponseHandler owner) { this.owner = owner; }
    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showMessage(owner.activity, R.string.succeed_to_show_report);
        owner.activity.goBack();
    }
}
