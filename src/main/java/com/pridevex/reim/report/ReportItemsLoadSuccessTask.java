/*
 * Posted by ReportItemsLoadResponseHandler on success. It hides the loading dialog and redraws
 * ShowReportActivity.
 */
package com.pridevex.reim.report;

import classes.widget.LoadingDialog;

class ReportItemsLoadSuccessTask implements Runnable {
    final ReportItemsLoadResponseHandler owner;
    ReportItemsLoadSuccessTask(ReportItemsLoadResponseHandler owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        LoadingDialog.dismiss();
        owner.activity.refreshView();
    }
}
