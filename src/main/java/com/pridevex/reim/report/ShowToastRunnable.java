package com.pridevex.reim.report;

import classes.utils.UiUtils;
import com.pridevex.reim.R;

/**
 * Shows the unsynced-item toast on the given activity, changing no counters and leaving the dialog
 * open.
 */
class ShowToastRunnable implements Runnable {
	final EditReportActivity activity;

	ShowToastRunnable(EditReportActivity activity) {
		this.activity = activity;
	}

	public void run() {
		UiUtils.showToast(activity, R.string.error_submit_report_item_unsynced);
	}
}
