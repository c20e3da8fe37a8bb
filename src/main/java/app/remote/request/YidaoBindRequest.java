package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import java.util.UUID;

/**
 * Binds the Yidao account of the phone with the captcha and code; the token sent along is the account's token after a successful bind.
 */
public class YidaoBindRequest extends ApiRequest {
    private final String token = UUID.randomUUID().toString();

    public String getToken() {
        return token;
    }

    public YidaoBindRequest(String phone, String captcha, String code) {
        appendPath("yidao/bind");
        addFormParam("phone", phone);
        addFormParam("captcha", captcha);
        addFormParam("code", code);
        addFormParam("token", token);
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
