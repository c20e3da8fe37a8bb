package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Has Yidao send a code to the phone once the captcha last shown is typed right.
 */
public class YidaoVerifyRequest extends ApiRequest {

    public YidaoVerifyRequest(String phone, String captcha) {
        appendPath("yidao/verify");
        addFormParam("phone", phone);
        addFormParam("captcha", captcha);
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
