/*
 * Posted by FollowingResponseHandler on success. It hides the loading dialog, shows the
 * toggle-succeeded message, and then leaves the screen through goBack.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class FollowingSuccessTask implements Runnable {
    final FollowingResponseHandler owner;
    FollowingSuccessTask(FollowingResponseHandler owner) { this.owner = owner; }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showMessage(owner.activity, R.string.succeed_toggle_follow);
        owner.activity.goBack();
    }
}
