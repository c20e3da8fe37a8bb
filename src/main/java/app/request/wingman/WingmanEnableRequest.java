/*
 * Calls "wingman" with the segment 1 through get. WingmanDisableRequest differs only by using the
 * segment 0.
 */
package app.request.wingman;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to enable proxy
 */
public class WingmanEnableRequest extends ApiRequest {

    public WingmanEnableRequest() {
        appendPath("wingman");
        appendPath(1);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
