/*
 * Handles the completion check for the report item at itemIndex in EditReportActivity.
 */
package com.pridevex.reim.report;

import app.approval.CompletionSuggestionsAlt;
import app.http.ResponseCallback;

class ReportItemResponseHandler implements ResponseCallback {
    final EditReportActivity activity;
    final int itemIndex;
    ReportItemResponseHandler(EditReportActivity activity, int itemIndex) {
        this.activity = activity;
        this.itemIndex = itemIndex;
    }

    @Override
    public void onResult(Object result) {
        CompletionSuggestionsAlt pickResult = new CompletionSuggestionsAlt(result);
        if(pickResult.isSuccess()) {
            // A complete result submits right away through submitReport, and no task is posted. An
            // incomplete result posts ReportItemSuccessTask so its suggestions are shown. A failed
            // reply posts ReportItemErrorTask.
            if(pickResult.getComplete())
                activity.submitReport(itemIndex);
            else {
                activity.runOnUiThread(new ReportItemSuccessTask(this, pickResult));
            }
        } else {
            activity.runOnUiThread(new ReportItemErrorTask(this, pickResult));
        }
    }
}
