/*
 * Sends a GET to the logout path; no form fields are set.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class LogoutRequest extends ApiRequest {

    public LogoutRequest() {
        appendPath("logout");
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }
}
