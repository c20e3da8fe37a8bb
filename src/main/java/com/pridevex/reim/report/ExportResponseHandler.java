/*
 * Parses the raw export reply into an EmptyApprovalOther. On success it posts ExportSuccessTask to
 * ExportActivity's UI thread, and on failure it posts ExportErrorTask with the parsed reply; it
 * changes no state itself.
 */
package com.pridevex.reim.report;

import app.approval.EmptyApprovalOther;
import app.http.ResponseCallback;

class ExportResponseHandler implements ResponseCallback {
    final ExportActivity activity;

    ExportResponseHandler(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        EmptyApprovalOther baseResult = new EmptyApprovalOther(result);
        if (baseResult.isSuccess()) {
            activity.runOnUiThread(new ExportSuccessTask(this));
        } else {
            activity.runOnUiThread(new ExportErrorTask(this, baseResult));
        }
    }
}
