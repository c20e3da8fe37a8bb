package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Posted when the last item reply succeeds but some item remains unsynced; it closes the loading
 * dialog and shows the submit-failure toast.
 */
class ModifyItemSuccessRunnable implements Runnable {
	final ModifyItemCallback parent;
	ModifyItemSuccessRunnable(ModifyItemCallback parent) {
		this.parent = parent;
	}
	public void run() {
		LoadingDialog.dismiss();
		UiUtils.showToast(parent.activity, R.string.failed_to_submit_report);
	}
}
