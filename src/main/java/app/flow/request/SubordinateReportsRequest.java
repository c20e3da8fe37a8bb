package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Lists the reports sent to the current user for approval, a page at a time.
 */
public class SubordinateReportsRequest extends ApiRequest {

    public SubordinateReportsRequest(int offset, int limit, int status) {
        appendPath("subordinate_reports");
        appendPath(offset);
        appendPath(limit);
        appendPath(status);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
