/*
 * Runs on the UI thread after ReportItemResponseHandler gets a failed reply. It hides the loading
 * dialog and shows the submit-report error with the CompletionSuggestionsAlt message.
 */
package com.pridevex.reim.report;

import app.approval.CompletionSuggestionsAlt;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class ReportItemErrorTask implements Runnable {
    final ReportItemResponseHandler owner;
    final CompletionSuggestionsAlt result;
    ReportItemErrorTask(ReportItemResponseHandler owner, CompletionSuggestionsAlt result){
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        LoadingDialog.dismiss();
        UiUtils.showErrorMessage(owner.activity, R.string.error_submit_report, result.getMessage());
    }
}
