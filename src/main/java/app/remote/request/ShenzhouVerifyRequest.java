package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Has Shenzhou send a code to the phone once the captcha shown to the user id is typed right.
 */
public class ShenzhouVerifyRequest extends ApiRequest {

    public ShenzhouVerifyRequest(String userId, String phone, String captcha) {
        appendPath("shenzhou/verify");
        addFormParam("user_id", userId);
        addFormParam("phone", phone);
        addFormParam("captcha", captcha);
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
