/*
 * Wraps each HTTP result in an EmptyApproval and posts an ApproveResultRunnable to the owning
 * activity, so the dialog and toast work runs on the UI thread.
 */
package classes.adapter;

import app.http.ResponseCallback;
import app.approval.EmptyApproval;

class ApproveResultForwarder
        implements ResponseCallback {

    final ApproveInfoListViewAdapter$1 owner;

    ApproveResultForwarder(ApproveInfoListViewAdapter$1 owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object obj) {
        EmptyApproval response = new EmptyApproval(obj);
        owner.adapter.activity.runOnUiThread(new ApproveResultRunnable(this, response));
    }
}
