package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * A request to Didi's passenger host, which answers {"errno":0,...}: a login code for a phone
 * ("code"), a login with phone and code ("login", gives a token), or an order's fee ("fee") or
 * coupon ("coupon") with the token.
 */
public class DidiRequest extends ApiRequest {

    public DidiRequest(String action, String phone, String codeOrToken, String orderId) {
        setUrl("https://passenger.didi.example/didi/" + action);
        addFormParam("phone", phone);
        addFormParam(action.equals("login") ? "code" : "token", codeOrToken);
        addFormParam("oid", orderId);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
