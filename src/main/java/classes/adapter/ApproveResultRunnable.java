/*
 * Handles the outcome of an alert request on the UI thread by closing the loading dialog and then
 * showing a toast that reports success or failure.
 */
package classes.adapter;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import app.approval.EmptyApproval;
import com.pridevex.reim.R;

class ApproveResultRunnable implements Runnable {
    final EmptyApproval result;
    final ApproveResultForwarder parent;

    ApproveResultRunnable(ApproveResultForwarder parent, EmptyApproval result) {
        this.parent = parent;
        this.result = result;
    }

    public void run() {
        // The dialog is dismissed before the branch so it closes on both outcomes.
        LoadingDialog.dismiss();
        if (result.isSuccess()) {
            UiUtils.showToast(parent.owner.adapter.activity, R.string.succeed_in_alerting);
        } else {
            // On failure, the toast also carries the error message taken from the result.
            UiUtils.showToast(parent.owner.adapter.activity, R.string.failed_to_alert, result.getErrorMessage());
        }
    }
}
