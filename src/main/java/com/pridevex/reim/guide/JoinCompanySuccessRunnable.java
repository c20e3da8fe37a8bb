/*
 * On the UI thread after a successful join, closes the loading dialog, shows the success toast,
 * then advances the activity to its next step.
 */
package com.pridevex.reim.guide;

import com.pridevex.reim.R;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class JoinCompanySuccessRunnable implements Runnable {
    final JoinCompanyCallback callback;

    JoinCompanySuccessRunnable(JoinCompanyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.succeed_in_join_company);
        callback.activity.goToNext();
    }
}
