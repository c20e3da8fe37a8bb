/*
 * Builds the POST to oauth2 for logging in, either with email and password or with a Weixin token,
 * openid and unionid. Both forms add the client credentials, a grant_type naming the method and
 * the session's notification token.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.AppSession;

public class LoginRequest extends ApiRequest {

    public LoginRequest(final String email, final String password) {
        addFormParam("client_id", "YOUR_CLIENT_ID");
        addFormParam("client_secret", "YOUR_CLIENT_SECRET");
        addFormParam("grant_type", "password");
        addFormParam("username", email);
        addFormParam("password", password);
        // notification_type is 0 in both constructors, and notification_token is read from
        // AppSession when the request is built.
        addFormParam("notification_type", 0);
        addFormParam("notification_token",AppSession.getInstance().getNotificationToken());
        appendPath("oauth2");
    }

    public LoginRequest(String token, String openid, String unionid) {
        addFormParam("client_id", "YOUR_CLIENT_ID");
        addFormParam("client_secret", "YOUR_CLIENT_SECRET");
        addFormParam("grant_type", "weixin");
        addFormParam("access_token", token);
        addFormParam("openid", openid);
        addFormParam("unionid", unionid);
        addFormParam("notification_type", 0);
        addFormParam("notification_token",AppSession.getInstance().getNotificationToken());
        appendPath("oauth2");
    }

    public void apply(ResponseCallback callback) {
    	post(callback);
    }

}
