/*
 * Closes the loading dialog and shows the request-failed toast with the server's error message,
 * using the activity reached through the ReportPage2's listener as the toast context.
 */
package com.pridevex.reim.me;

import app.response.user.ErrorResult;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ShowRequestErrorTask implements Runnable {
    final ReportPage2 activity;
    final ErrorResult response;
    
    ShowRequestErrorTask(ReportPage2 activity, ErrorResult response) {
	this.activity = activity;
	this.response = response;
    }
    
    @Override
    public void run() {
	LoadingDialog.dismiss();
	UiUtils.showToast(activity.listener.activity, R.string.request_failed, response.getErrorMessage());
    }
}
