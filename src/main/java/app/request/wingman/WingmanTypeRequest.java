/*
 * Sends delete to the "wingman" path, with the caller's type appended as the next segment. For
 * example, a type of 3 gives the segments "wingman" and 3.
 */
package app.request.wingman;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request to remove proxy
 */
public class WingmanTypeRequest extends ApiRequest {

    public WingmanTypeRequest(int type) {
        appendPath("wingman");
        appendPath(type);
    }

    @Override
    public void apply(ResponseCallback callback) {
        delete(callback);
    }
}
