package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import java.util.UUID;

/**
 * Signs in at Elong (ErrorCodeStatus); the session token sent along is valid after a successful
 * sign-in.
 */
public class ElongLoginRequest extends ApiRequest {

    private final String token = UUID.randomUUID().toString();

    public ElongLoginRequest(String username, String password) {
        setUrl("https://m.elong.example/elong/login");
        addFormParam("username", username);
        addFormParam("password", password);
        addFormParam("token", token);
    }

    public String getToken() {
        return token;
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
