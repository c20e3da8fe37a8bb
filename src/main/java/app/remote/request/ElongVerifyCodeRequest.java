/*
 * Sends a GET to Elong's verify endpoint with the account name and a session token, such as one
 * that ElongLoginRequest generated, to check the token.
 */
package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Checks an Elong session token for the account (ErrorCodeResult).
 */
public class ElongVerifyCodeRequest extends ApiRequest {

    public ElongVerifyCodeRequest(String username, String token) {
        setUrl("https://m.elong.example/elong/verify");
        addFormParam("username", username);
        addFormParam("token", token);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
