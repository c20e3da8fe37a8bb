package com.pridevex.reim.report;

import app.approval.ApprovalDetail;
import app.http.ResponseCallback;
import classes.model.FormItem;
import classes.model.Report;

/**
 * Handles the reply to the report request. An unmodified report is stored through
 * saveServerReport; a modified one gets its receivers and cc list set, then goes to
 * handleModifiedReport. After either branch the form list is rebuilt, and a runnable on the UI
 * thread finishes the work.
 */
class SaveReportCallback implements ResponseCallback {

	final EditReportActivity activity;

	SaveReportCallback(EditReportActivity activity) {
		this.activity = activity;
	}

	public void onResult(Object obj) {
		// Set before the response is checked, so it is true after a failed reply too.
		activity.reportLoaded = true;
		ApprovalDetail response = new ApprovalDetail(obj);
		if (response.isSucceed()) {
			if (!response.isModified()) {
				EditReportActivity.saveServerReport(activity, response.getApproval(),
						response.getItems());
			} else {
				Report tempReport = response.getApproval();
				tempReport.setReceivers(response.getReceivers());
				tempReport.setCcList(response.getCc());
				activity.handleModifiedReport(response.getApproval(), response.getItems());
			}
			// Runs on the calling thread for both success branches, before the success runnable is
			// posted.
			FormItem.updateFormList(activity.formItemList, activity.report.getFormList(), activity.formLayout);
			activity.runOnUiThread(new SaveReportSuccessRunnable(this,
					response));
		} else {
			activity.runOnUiThread(new SaveReportFailureRunnable(this, response));
		}
	}
}
