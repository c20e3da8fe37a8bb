package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class UploadImageFailureRunnable implements Runnable {
	final UploadImageCallback parent;
	UploadImageFailureRunnable(UploadImageCallback parentx) {
		parent = parentx;
	}
	public void run() {
		UiUtils.showToast(parent.activity, 0x7f0600fe);
		// Only the failure that finishes the last upload dismisses the dialog. Earlier failures
		// show just their own toast.
		if (parent.activity.imageTaskCount == 0) {
			LoadingDialog.dismiss();
			UiUtils.showToast(parent.activity, 0x7f060158);
		}
	}
}
