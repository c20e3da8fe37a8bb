/*
 * Shows the failure of a report submission on the UI thread after NewReportResponseHandler saved
 * the report. It picks its message by the reply code. Codes -63 and -71 fill overdrawnIDList with
 * the reply's quota keys and redraw, so the view can mark those categories. The message then names
 * the categories as resolved by dbManager.getCategoryNames. Any other code clears the list and
 * shows the server message.
 */
package com.pridevex.reim.report;

import android.support.v7.app.AlertDialog;

import app.approval.QuotaInfo;
import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import com.pridevex.reim.R;

class NewReportResultTask implements Runnable {
    final NewReportResponseHandler owner;
    final QuotaInfo result;
    NewReportResultTask(NewReportResponseHandler owner, QuotaInfo result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        LoadingDialog.dismiss();
        // The list is cleared before addAll, so only the keys from this reply are marked and none
        // are left from an earlier attempt.
        if (result.getCode() == -63) {
            owner.activity.overdrawnIDList.clear();
            owner.activity.overdrawnIDList.addAll(result.getQuotaKeys());
            owner.activity.refreshView();
            String report = owner.activity.getString(R.string.error_report_overdrawn);
            String overdrawn = String.format(report, owner.activity.dbManager.getCategoryNames(owner.activity.overdrawnIDList));
            UiUtils.showErrorMessage(owner.activity, R.string.error_submit_report, overdrawn);
        } else if (result.getCode() == -71) {
            owner.activity.overdrawnIDList.clear();
            owner.activity.overdrawnIDList.addAll(result.getQuotaKeys());
            owner.activity.refreshView();

            // The resource is used as a format string, and the category names from the refreshed
            // list fill its placeholder.
            String formatString = owner.activity.getString(R.string
                    .project_budget_quota_overdrawn_error);
            String budgetAlert = String.format(formatString, owner.activity.dbManager.getCategoryNames
                    (owner.activity.overdrawnIDList));
            new AlertDialog.Builder(owner.activity).
                    setTitle(R.string.error_report).
                    setMessage(budgetAlert).
                    setPositiveButton(R.string.confirm, new NewReportOverdrawnConfirmListener(this)).
                    setNegativeButton(R.string.cancel, null).
                    create().
                    show();
        } else {
            // The list is cleared here too, so categories marked by an earlier overdrawn reply are
            // no longer marked for other errors.
            owner.activity.overdrawnIDList.clear();
            owner.activity.refreshView();
            UiUtils.showErrorMessage(owner.activity, R.string.error_submit_report, result.getMessage());
        }
    }
}
