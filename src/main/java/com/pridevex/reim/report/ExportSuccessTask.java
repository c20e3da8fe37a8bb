/*
 * Posted by ExportResponseHandler on success. It hides the loading dialog, shows the
 * export-succeeded message, and then leaves the screen through goBack.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ExportSuccessTask implements Runnable {
    final ExportResponseHandler owner;
    ExportSuccessTask(ExportResponseHandler owner) { this.owner = owner; }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showMessage(owner.activity, R.string.succeed_to_export);
        owner.activity.goBack();
    }
}
