/*
 * Issues a DELETE to didi_bind with no form parameters; PhoneBindRequest posts to the same path.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class DidiBindRequest extends ApiRequest {

    public DidiBindRequest() {
        appendPath("didi_bind");
    }

    public void apply(ResponseCallback callback) {
    	delete(callback);
    }
}
