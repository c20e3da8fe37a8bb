/*
 * Builds a GET to approve_info/{id}; apply sends it with the given callback for the reply.
 */
package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Gets the approval history of a report.
 */
public class ApproveInfoRequest extends ApiRequest {

    public ApproveInfoRequest(int id) {
        appendPath("approve_info");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
