package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Deletes a report on the server by its server id.
 */
public class ReportRequest extends ApiRequest {

    public ReportRequest(int id) {
        appendPath("report");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        delete(callback);
    }
}
