/*
 * Runs on the UI thread after AddOthersItemResponseHandler gets a failed reply. It hides the
 * loading dialog, then shows the failed-to-add error with the message carried by the QuotaKeys
 * result.
 */
package com.pridevex.reim.report;

import app.approval.QuotaKeys;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class AddOthersItemErrorTask implements Runnable {
    final AddOthersItemResponseHandler owner;
    final QuotaKeys result;
    AddOthersItemErrorTask(AddOthersItemResponseHandler owner, QuotaKeys result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_add_item, result.getMessage());
    }
}
