/*
 * Posted by ReportSaveResponseHandler on success. It hides the loading dialog, shows the
 * report-saved message, and then leaves the screen through goBack.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ReportSaveSuccessTask implements Runnable {
    final ReportSaveResponseHandler owner;
    ReportSaveSuccessTask(ReportSaveResponseHandler owner) { this.owner = owner; }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showMessage(owner.activity, R.string.succeed_to_save_report);
        owner.activity.goBack();
    }
}
