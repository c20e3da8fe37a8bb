package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

/**
 * Posted only when the last item reply succeeds while some item stays unsynced; it closes the
 * loading dialog and shows the submit-failure toast.
 */
class CreateItemSuccessRunnable implements Runnable {
	final CreateItemCallback parent;
	CreateItemSuccessRunnable(CreateItemCallback parent) {
		this.parent = parent;
	}
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(parent.activity, R.string.failed_to_submit_report);
    }
}
