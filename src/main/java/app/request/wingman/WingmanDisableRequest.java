/*
 * Calls "wingman" with the segment 0 through get. WingmanEnableRequest differs only by using the
 * segment 1.
 */
package app.request.wingman;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to disable proxy
 */
public class WingmanDisableRequest extends ApiRequest {

    public WingmanDisableRequest() {
        appendPath("wingman");
        appendPath(0);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
