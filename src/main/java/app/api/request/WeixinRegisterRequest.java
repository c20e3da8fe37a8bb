package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Registers a user account with a Weixin access token and OpenID.
 */
public class WeixinRegisterRequest extends ApiRequest {

    public WeixinRegisterRequest(String token, String openid) {
        addFormParam("access_token", token);
        addFormParam("openid", openid);
        // Same "register/user" GET as RegisterUserRequest, but sends a token and openid instead of
        // an account.
        appendPath("register/user");
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }
}
