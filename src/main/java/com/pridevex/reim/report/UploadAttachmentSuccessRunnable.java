package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Posted when the last attachment reply succeeds while some attachment stays unsynced; it closes
 * the loading dialog and shows the submit-failure toast.
 */
class UploadAttachmentSuccessRunnable implements Runnable {
	final UploadAttachmentCallback parent;

	UploadAttachmentSuccessRunnable(UploadAttachmentCallback parent) {
		this.parent = parent;
	}

	public void run() {
		LoadingDialog.dismiss();
		UiUtils.showToast(parent.activity, R.string.failed_to_submit_report);
	}
}
