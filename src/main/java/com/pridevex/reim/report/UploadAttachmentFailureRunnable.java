package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UploadAttachmentFailureRunnable implements Runnable {
	final UploadAttachmentCallback parent;
	UploadAttachmentFailureRunnable(UploadAttachmentCallback parentx) {
		parent = parentx;
	}
	public void run() {
		UiUtils.showToast(parent.activity, 0x7f0600fc);
		// The dialog is dismissed only when this failure was the last upload still in flight.
		if (parent.activity.attachmentTaskCount == 0) {
			LoadingDialog.dismiss();
			UiUtils.showToast(parent.activity, 0x7f060158);
		}
	}
}
