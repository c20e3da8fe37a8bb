package com.pridevex.reim.report;

import android.view.View;

import app.approval.ApprovalDetail;
import classes.widget.LoadingDialog;

/**
 * Runs on the UI thread after a successful report reply. For an unmodified report it closes the
 * dialog, redraws and checks the comment count; for a modified report it does nothing.
 */
class SaveReportSuccessRunnable implements Runnable {
	final SaveReportCallback parent;
	final ApprovalDetail response;

	SaveReportSuccessRunnable(SaveReportCallback parent, ApprovalDetail response) {
		this.parent = parent;this.response = response;
	}

	public void run() {
		if (!response.isModified()) {
			LoadingDialog.dismiss();
			parent.activity.refreshView();
			// A changed count shows the tip icon and stores the new size; for example, a stored 2
			// with 3 comments now shows the icon and stores 3.
			if (parent.activity.report.getCommentList().size() != parent.activity.commentCount) {
				parent.activity.commentTipImageView.setVisibility(View.VISIBLE);
				parent.activity.commentCount = parent.activity.report.getCommentList().size();
			}
		}
	}
}
