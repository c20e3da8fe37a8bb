/*
 * Runs on the UI thread after the new manager is saved locally. It closes the loading dialog,
 * shows a success toast and leaves the page through goBack.
 */
package com.pridevex.reim.me;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ManagerSetBossSuccessRunnable implements Runnable {

    final ManagerSetBossCallback callback;

    ManagerSetBossSuccessRunnable(ManagerSetBossCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showToast(callback.activity, R.string.inform_modify_manager_succeed);
        callback.activity.goBack();
    }
}
