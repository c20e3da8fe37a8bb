/*
 * Posted by NewReportResponseHandler on success. It hides the loading dialog, shows the
 * report-saved message, and then leaves the screen through goBack.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class NewReportSuccessTask implements Runnable {
    final NewReportResponseHandler owner;
    NewReportSuccessTask(NewReportResponseHandler owner) { this.owner = owner; }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showMessage(owner.activity, R.string.succeed_to_save_report);
        owner.activity.goBack();
    }
}
