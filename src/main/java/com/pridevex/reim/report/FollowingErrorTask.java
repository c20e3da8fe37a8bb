/*
 * Runs on the UI thread after FollowingResponseHandler gets a failed reply. It hides the loading
 * dialog and shows the toggle-follow error with the ApprovalStatus message.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalStatus;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class FollowingErrorTask implements Runnable {
    final FollowingResponseHandler owner;
    final ApprovalStatus result;
    FollowingErrorTask(FollowingResponseHandler owner, ApprovalStatus result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.failed_to_toggle_follow, result.getMessage());
    }
}
