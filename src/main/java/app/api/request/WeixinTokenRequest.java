/*
 * Sends the Weixin app id, secret, the given code and the authorization_code grant as a GET to a
 * full Weixin URL, set by setUrl rather than by appending a path.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class WeixinTokenRequest extends ApiRequest {

    public WeixinTokenRequest(String code) {
        addFormParam("appid", "YOUR_WEIXIN_APP_ID");
        addFormParam("secret", "YOUR_WEIXIN_APP_SECRET");
        addFormParam("code", code);
        addFormParam("grant_type", "authorization_code");
        setUrl("https://api.weixin.qq.com/sns/oauth2/access_token");
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }
}
