package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Drops every outside service bound to the user's account (UnbindResponse).
 */
public class UnbindRequest extends ApiRequest {

    public UnbindRequest() {
        appendPath("third_unbind");
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
