/*
 * Runs on the UI thread after a company is created and saved locally. It closes the loading
 * dialog, shows a creation-success toast and closes the page via finishPage.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class EditCompanySuccessRunnable implements Runnable {

    final EditCompanyCallback callback;

    EditCompanySuccessRunnable(EditCompanyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.inform_create_company_succeed);
        callback.activity.finishPage();
    }
}
