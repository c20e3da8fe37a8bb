package com.pridevex.reim.report;

import app.group.GroupMembers;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ReportErrorRunnable implements Runnable {
	final GroupMembers response;
	final CommentUpdateCallback parent;

	ReportErrorRunnable(CommentUpdateCallback parentx, GroupMembers responsex) {
		parent = parentx;response = responsex;
	}

	/**
	 * Dismisses the loading dialog, shows the server's error message, then refreshes the activity
	 * view.
	 */
	public void run() {
		LoadingDialog.dismiss();
		UiUtils.showToast(parent.activity, 0x7f06012e, response.getErrorMessage());
		parent.activity.refreshView();
	}
}
