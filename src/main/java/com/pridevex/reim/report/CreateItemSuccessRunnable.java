package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class CreateItemSuccessRunnable implements Runnable {
	final CreateItemCallback parent;
	CreateItemSuccessRunnable(CreateItemCallback parentx) {
		parent = parentx;
	}
    /**
     * Runs when all item requests have ended but at least one failed.
     */
    public void run()
    {
        LoadingDialog.dismiss();
        UiUtils.showToast(parent.activity, 0x7f060158);
    }
}
