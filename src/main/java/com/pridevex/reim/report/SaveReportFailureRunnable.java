package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Runs on the UI thread after a failed report reply. It closes the loading dialog and shows the
 * failed-to-get-data toast with the response's error message, and leaves the view as it was.
 */
class SaveReportFailureRunnable implements Runnable {
	final SaveReportCallback parent;
	final ApprovalDetail response;

	SaveReportFailureRunnable(SaveReportCallback parent, ApprovalDetail response) {
		this.parent = parent;this.response = response;
	}

	public void run() {
		LoadingDialog.dismiss();
		UiUtils.showToast(parent.activity, R.string.failed_to_get_data, response.getErrorMessage());
	}
}
