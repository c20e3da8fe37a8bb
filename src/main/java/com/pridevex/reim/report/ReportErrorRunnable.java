package com.pridevex.reim.report;

import app.group.GroupMembers;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * UI-thread handler for a failed group-members reply to a CommentUpdateCallback. It closes the
 * loading dialog and shows the failed-to-get-data toast with the server's error message. It then
 * redraws the activity.
 */
class ReportErrorRunnable implements Runnable {
	final GroupMembers response;
	final CommentUpdateCallback parent;

	ReportErrorRunnable(CommentUpdateCallback parent, GroupMembers response) {
		this.parent = parent;this.response = response;
	}

	public void run() {
		LoadingDialog.dismiss();
		UiUtils.showToast(parent.activity, R.string.failed_to_get_data, response.getErrorMessage());
		parent.activity.refreshView();
	}
}
