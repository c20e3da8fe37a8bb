package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Asks whether an approval would complete the report's flow.
 */
public class ApproveCheckRequest extends ApiRequest {

    public ApproveCheckRequest(int id) {
        appendPath("approve_check");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
