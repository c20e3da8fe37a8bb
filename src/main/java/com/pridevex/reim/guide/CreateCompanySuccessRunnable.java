/*
 * On the UI thread after a company is created, closes the loading dialog, shows the success toast
 * and moves the activity on to its next step.
 */
package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class CreateCompanySuccessRunnable implements Runnable {
    final CreateCompanyCallback callback;

    CreateCompanySuccessRunnable(CreateCompanyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.succeed_in_create_company);
        callback.activity.goToNext();
    }
}
