package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Runs on the UI thread after a failed image upload and shows the unsynced-image toast. When
 * imageTaskCount is zero at run time, it also closes the dialog and shows the submit-failure
 * toast.
 */
class UploadImageFailureRunnable implements Runnable {
	final UploadImageCallback parent;
	UploadImageFailureRunnable(UploadImageCallback parent) {
		this.parent = parent;
	}
	public void run() {
		UiUtils.showToast(parent.activity, R.string.error_submit_report_image_unsynced);
		if (parent.activity.imageTaskCount == 0) {
			LoadingDialog.dismiss();
			UiUtils.showToast(parent.activity, R.string.failed_to_submit_report);
		}
	}
}
