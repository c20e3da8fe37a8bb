/*
 * Posts to the oauth path with no form parameters.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class OauthRequest extends ApiRequest {

    public OauthRequest() {
        appendPath("oauth");
    }

    public void apply(ResponseCallback callback) {
    	post(callback);
    }

}
