/*
 * Wraps the completion-suggestions reply and hands it to the UI thread. It checks no success flag
 * itself, so the runnable handles both outcomes.
 */
package com.pridevex.reim.report;

import app.approval.CompletionSuggestions;
import app.http.ResponseCallback;

class ApproveReportDetailCallback implements ResponseCallback
{
    final ApproveReportActivity activity;

    ApproveReportDetailCallback(ApproveReportActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResult(Object response)
    {
        final CompletionSuggestions r = new CompletionSuggestions(response);

        this.activity.runOnUiThread(new ApproveReportDetailRunnable(this, r));
    }
}
