package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import java.util.UUID;

/**
 * A new Shenzhou captcha for a user id this request makes up (ShenzhouStatusResponse).
 */
public class ShenzhouStatusRequest extends ApiRequest {
    private final String userId = UUID.randomUUID().toString();

    public String getUserId() {
        return userId;
    }

    public ShenzhouStatusRequest() {
        appendPath("shenzhou/status");
        addFormParam("user_id", userId);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
