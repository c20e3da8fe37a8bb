/*
 * Runs on the UI thread after a failed create-company reply: it closes the loading dialog, then
 * reacts by server code.
 */
package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import app.group.GroupSummary;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class CreateCompanyFailureRunnable implements Runnable {
    final CreateCompanyCallback callback;
    final GroupSummary summary;

    CreateCompanyFailureRunnable(CreateCompanyCallback callback, GroupSummary summary) {
        this.callback = callback;
        this.summary = summary;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();

        // Code -49 only hides the keyboard and shows no toast; every other code shows the server's
        // message inside the failure text.
        if (summary.getCode() == -49) {
            callback.activity.hideKeyboard();
        } else {
            UiUtils.showToast(callback.activity, R.string.error_create_company_fail_reason,
                    summary.getMessage());
        }
    }
}
