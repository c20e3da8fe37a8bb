/*
 * Runs on the UI thread after a failed company creation. It closes the loading dialog and then
 * either retries or shows an error toast.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;
import app.group.GroupSummary;

class EditCompanyFailureRunnable implements Runnable {

    final EditCompanyCallback callback;
    final GroupSummary response;

    EditCompanyFailureRunnable(EditCompanyCallback callback, GroupSummary response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // Code -49 skips the toast and calls retryCreate with the name from the original request.
        // Any other code shows the server message.
        if (response.getCode() == -49) {
            callback.activity.retryCreate(callback.companyName);
        } else {
            UiUtils.showToast(callback.activity, R.string.failed_to_update_company, response.getMessage());
        }
    }
}
