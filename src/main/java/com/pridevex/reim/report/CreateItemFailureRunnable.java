package com.pridevex.reim.report;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;

class CreateItemFailureRunnable implements Runnable {
	final CreateItemCallback parent;
	CreateItemFailureRunnable(CreateItemCallback parentx) {
		parent = parentx;
	}
    public void run()
    {
    	UiUtils.showToast(parent.activity, 0x7f060100);
        // Only the last request to finish closes the dialog. Earlier failures only show their
        // toast.
        if (parent.activity.itemTaskCount == 0)
        {
            LoadingDialog.dismiss();
            UiUtils.showToast(parent.activity, 0x7f060158);
        }
    }
}
