package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Runs on the UI thread after a failed item modify and shows the unsynced-item toast. When
 * itemTaskCount is zero at run time, it also closes the loading dialog and shows the
 * submit-failure toast.
 */
class ModifyItemFailureRunnable implements Runnable {
	final ModifyItemCallback parent;
	ModifyItemFailureRunnable(ModifyItemCallback parent) {
		this.parent = parent;
	}
	public void run() {
		UiUtils.showToast(parent.activity, R.string.error_submit_report_item_unsynced);
		if (parent.activity.itemTaskCount == 0) {
			LoadingDialog.dismiss();
			UiUtils.showToast(parent.activity, R.string.failed_to_submit_report);
		}
	}
}
