package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Signs in at Uber with e-mail and password; the reply (AuthResult) holds the client's uuid and token.
 */
public class UberLoginRequest extends ApiRequest {

    public UberLoginRequest(String username, String password) {
        setUrl("https://cn.uber.example/uber/login");
        addFormParam("email", username);
        addFormParam("password", password);
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
