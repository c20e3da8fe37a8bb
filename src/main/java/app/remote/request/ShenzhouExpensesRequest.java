package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * One page (from 1) of the bound Shenzhou account's rides (ShenzhouExpensesResponse).
 */
public class ShenzhouExpensesRequest extends ApiRequest {

    public ShenzhouExpensesRequest(String token, int page) {
        appendPath("shenzhou/orders");
        addFormParam("token", token);
        addFormParam("page", page);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
