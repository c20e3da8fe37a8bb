package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Runs on the UI thread after a failed attachment upload and shows the unsynced-attachment toast.
 * If attachmentTaskCount is zero when it runs, it also closes the dialog and shows the
 * submit-failure toast.
 */
class UploadAttachmentFailureRunnable implements Runnable {
	final UploadAttachmentCallback parent;
	UploadAttachmentFailureRunnable(UploadAttachmentCallback parent) {
		this.parent = parent;
	}
	public void run() {
		UiUtils.showToast(parent.activity, R.string.error_submit_report_attachment_unsynced);
		if (parent.activity.attachmentTaskCount == 0) {
			LoadingDialog.dismiss();
			UiUtils.showToast(parent.activity, R.string.failed_to_submit_report);
		}
	}
}
