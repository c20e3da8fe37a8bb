/*
 * After a successful pick, closes the loading dialog and routes by the activity's joining flag.
 */
package com.pridevex.reim.guide;

import android.content.Intent;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class PickCompanySuccessRunnable implements Runnable {
    final PickCompanyCallback callback;

    PickCompanySuccessRunnable(PickCompanyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();

        // Joining opens the joined confirmation screen with the picked company's name in the
        // "companyName" extra; otherwise the main screen opens directly.
        if (callback.activity.joining) {
            Intent intent = new Intent(callback.activity, JoinedActivity.class);
            intent.putExtra("companyName", callback.activity.companyItem.getName());
            UiUtils.startActivity(callback.activity, intent);
        } else {
            UiUtils.startMainActivity(callback.activity);
        }
    }
}
