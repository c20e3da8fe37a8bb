/*
 * Accepts a response while leaving its data unread; no fields are kept.
 */
package app.approval;

import app.http.ApiResponse;

public class EmptyApprovalOther extends ApiResponse {

    public EmptyApprovalOther(Object data) {
        super(data);
    }

    @Override
    protected void onSuccess() {
        // Do nothing
    }
}
