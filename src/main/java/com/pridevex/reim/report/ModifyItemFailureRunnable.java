package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class ModifyItemFailureRunnable implements Runnable {
	final ModifyItemCallback parent;
	ModifyItemFailureRunnable(ModifyItemCallback parentx) {
		parent = parentx;
	}
	public void run() {
		UiUtils.showToast(parent.activity, 0x7f060100);
		// Only the last outstanding request dismisses the dialog.
		if (parent.activity.itemTaskCount == 0) {
			LoadingDialog.dismiss();
			UiUtils.showToast(parent.activity, 0x7f060158);
		}
	}
}
