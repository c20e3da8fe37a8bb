package classes.adapter;

import classes.utils.UiUtils;
import classes.widget.LoadingDialog;
import app.approval.EmptyApproval;

class ApproveResultRunnable implements Runnable {
    final EmptyApproval result;
    final ApproveResultForwarder parent;

    ApproveResultRunnable(ApproveResultForwarder parent, EmptyApproval result) {
        this.parent = parent;
        this.result = result;
    }

    /**
     * Dismisses the loading dialog first, so it closes on success and on failure. A failure toast
     * includes the error message from the response.
     */
    public void run() {
        LoadingDialog.dismiss();
        if (result.isSuccess()) {
            UiUtils.showToast(parent.owner.adapter.activity, 2131100290);
        } else {
            UiUtils.showToast(parent.owner.adapter.activity, 2131099925, result.getErrorMessage());
        }
    }
}
