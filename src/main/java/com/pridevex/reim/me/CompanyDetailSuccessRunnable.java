/*
 * Runs on the UI thread after a successful company rename. It closes the loading dialog, shows a
 * success toast and closes the page through finishPage.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class CompanyDetailSuccessRunnable implements Runnable {

    final CompanyDetailCallback callback;

    CompanyDetailSuccessRunnable(CompanyDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.inform_update_company_succeed);
        callback.activity.finishPage();
    }
}
