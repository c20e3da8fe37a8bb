/*
 * Handles the server reply to a follow toggle from FollowingActivity. A successful ApprovalStatus
 * is applied to the activity's report, and the report is saved through the DataManager singleton
 * before FollowingSuccessTask is posted. A failed reply only posts FollowingErrorTask, and the
 * report is left untouched.
 */
package com.pridevex.reim.report;

import app.approval.ApprovalStatus;
import app.http.ResponseCallback;
import classes.utils.DataManager;
import classes.utils.DateUtils;

class FollowingResponseHandler implements ResponseCallback {
    final FollowingActivity activity;
    FollowingResponseHandler(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        ApprovalStatus status = new ApprovalStatus(result);
        if (status.isSuccess()) {
            int date = DateUtils.getCurrentTime();
            activity.report.setServerUpdatedDate(date);
            activity.report.setLocalUpdatedDate(date);
            // The status and the paApproved flag come from the server reply, so the local copy
            // matches the server after saving.
            activity.report.setStatus(status.getStatus());
            activity.report.setPaApproved(status.isPaApproved());
            DataManager.getInstance().updateReport(activity.report);
            activity.runOnUiThread(new FollowingSuccessTask(this));
        } else {
            activity.runOnUiThread(new FollowingErrorTask(this, status));
        }
    }
}
