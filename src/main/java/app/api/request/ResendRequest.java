package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class ResendRequest extends ApiRequest {

    public ResendRequest() {
        // Sends no form fields, only a POST to "resend".
        appendPath("resend");
    }

    public void apply(ResponseCallback callback) {
    	post(callback);
    }

}
