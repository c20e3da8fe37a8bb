/*
 * Reacts on the UI thread to a failed pick-company reply, closing the loading dialog and then
 * choosing a path by server code.
 */
package com.pridevex.reim.guide;

import android.content.Intent;

import com.pridevex.reim.R;

import app.response.user.PickCompanyResponse;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class PickCompanyFailureRunnable implements Runnable {
    final PickCompanyCallback callback;
    final PickCompanyResponse response;

    PickCompanyFailureRunnable(PickCompanyCallback callback, PickCompanyResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();

        // Code -39 goes to the activity's not-found handling; code -37 while joining opens
        // JoinedActivity with the picked company's name, as a success would; -37 while not
        // joining, and every other code, shows the server message.
        if (response.getCode() == -39) {
            callback.activity.onCompanyNotFound();
        } else if (response.getCode() == -37
                && callback.activity.joining) {
            Intent intent = new Intent(callback.activity, JoinedActivity.class);
            intent.putExtra("companyName", callback.activity.companyItem.getName());
            UiUtils.startActivity(callback.activity, intent);
        } else {
            UiUtils.showToast(callback.activity, R.string.error_invite_fail_reason, response.getMessage());
        }
    }
}
