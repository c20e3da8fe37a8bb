/*
 * UI-thread step for SubmitReportCallback: hides the loading dialog, redraws the report and flags
 * new comments.
 */
package com.pridevex.reim.report;

import android.view.View;

import classes.widget.LoadingDialog;

class CommentTipRefresher implements Runnable {
    final SubmitReportCallback owner;
    CommentTipRefresher(SubmitReportCallback owner) { this.owner = owner; }
    @Override
    public void run() {
        LoadingDialog.dismiss();
        owner.activity.refreshView();
        // Example: with commentCount 3 and 4 comments loaded, the tip is shown and the count
        // becomes 4. A later run with no change leaves the tip as it is, because nothing here
        // hides it.
        if (owner.activity.report.getCommentList().size() != owner.activity.commentCount) {
            owner.activity.commentTipImageView.setVisibility(View.VISIBLE);
            owner.activity.commentCount = owner.activity.report.getCommentList().size();
        }
    }
}
