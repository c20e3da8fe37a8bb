package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Opens Qunar's order page of one type with the phone, the code it sent and its msign; the reply
 * is the page's HTML (OrderDetailParser).
 */
public class QunarOrderVerifyRequest extends ApiRequest {

    public QunarOrderVerifyRequest(String userToken, String msign, String phone, String code, int type) {
        setUrl("https://touch.qunar.example/qunar/orders");
        addFormParam("token", userToken);
        addFormParam("msign", msign);
        addFormParam("mobile", phone);
        addFormParam("vcode", code);
        addFormParam("type", type);
    }

    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
