package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Reminds an approver of a report waiting for them.
 */
public class AlertRequest extends ApiRequest {

    public AlertRequest(int userId, int reportId) {
        appendPath("alert");
        addFormParam("uid", userId);
        addFormParam("rid", reportId);
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
