/*
 * Posted by AddReportItemResponseHandler on success. On the UI thread it hides the loading dialog
 * and shows the added-item message.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class AddReportItemSuccessTask implements Runnable {
    final AddReportItemResponseHandler owner;
    AddReportItemSuccessTask(AddReportItemResponseHandler owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showMessage(owner.activity, R.string.succeed_in_adding_item);
    }
}
