package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Gets one report with its receivers, comments and items, by its server id.
 */
public class ReportDetailRequest extends ApiRequest {

    public ReportDetailRequest(int id) {
        appendPath("report");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
