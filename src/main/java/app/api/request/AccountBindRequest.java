/*
 * Builds a POST to bind that carries the session's username as name, along with the given
 * password, openid, unionid and token.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.AppSession;

public class AccountBindRequest extends ApiRequest {

    public AccountBindRequest(final String password, String openid, String unionid, String token) {
        // The name is read from AppSession when the request is built, not when apply sends it.
        addFormParam("name", AppSession.getInstance().getUsername());
        addFormParam("password", password);
        addFormParam("openid", openid);
        addFormParam("unionid", unionid);
        addFormParam("token", token);
        appendPath("bind");
    }
    
    public void apply(ResponseCallback callback) {
    	post(callback);
    }
    
}
