/*
 * Posts a phone number to didi_bind, sending the vcode argument under the token field name.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class PhoneBindRequest extends ApiRequest {

    public PhoneBindRequest(final String phone, String vcode) {
        addFormParam("phone", phone);
        addFormParam("token", vcode);
        appendPath("didi_bind");
    }
    
    public void apply(ResponseCallback callback) {
    	post(callback);
    }
    
}
