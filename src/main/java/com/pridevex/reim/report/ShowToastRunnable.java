package com.pridevex.reim.report;

import classes.utils.UiUtils;

class ShowToastRunnable implements Runnable {
	final EditReportActivity activity;

	ShowToastRunnable(EditReportActivity activity1) {
		activity = activity1;
	}

	/**
	 * Only shows a fixed toast. It does not dismiss the loading dialog.
	 */
	public void run() {
		UiUtils.showToast(activity, 0x7f060100);
	}
}
