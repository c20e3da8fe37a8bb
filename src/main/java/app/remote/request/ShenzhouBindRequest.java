package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import java.util.UUID;

/**
 * Binds the Shenzhou account of the phone with the code it got; the token sent along is the account's token after a successful bind.
 */
public class ShenzhouBindRequest extends ApiRequest {
    private final String token = UUID.randomUUID().toString();

    public String getToken() {
        return token;
    }

    public ShenzhouBindRequest(String phone, String code) {
        appendPath("shenzhou/bind");
        addFormParam("phone", phone);
        addFormParam("code", code);
        addFormParam("token", token);
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
