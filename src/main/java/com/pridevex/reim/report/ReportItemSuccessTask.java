/*
 * On the UI thread, hides the loading dialog and converts the reply's suggestions through
 * dbManager. It then shows them in the activity's suggestion dialog for the same itemIndex that
 * the handler was created with.
 */
package com.pridevex.reim.report;

import app.approval.CompletionSuggestionsAlt;
import classes.widget.LoadingDialog;

class ReportItemSuccessTask implements Runnable {
    final ReportItemResponseHandler owner;
    final CompletionSuggestionsAlt result;
    ReportItemSuccessTask(ReportItemResponseHandler owner, CompletionSuggestionsAlt result){
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        LoadingDialog.dismiss();
        owner.activity.showSuggestionDialog(owner.activity.dbManager.convertSuggestions(result.getSuggestions()), owner.itemIndex);
    }
}
