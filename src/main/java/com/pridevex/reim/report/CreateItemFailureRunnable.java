/*
 * Runs on the UI thread after a failed item create and shows the unsynced-item toast. If no item
 * replies are still awaited, it also closes the loading dialog with the submit-failure toast.
 */
package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class CreateItemFailureRunnable implements Runnable {
	final CreateItemCallback parent;
	CreateItemFailureRunnable(CreateItemCallback parent) {
		this.parent = parent;
	}
    public void run()
    {
    	UiUtils.showToast(parent.activity, R.string.error_submit_report_item_unsynced);
        // The count is read when this runs, not when it was posted, so replies that land in
        // between are included.
        if (parent.activity.itemTaskCount == 0)
        {
            LoadingDialog.dismiss();
            UiUtils.showToast(parent.activity, R.string.failed_to_submit_report);
        }
    }
}
