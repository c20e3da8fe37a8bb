package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * One page of the bound Didi account's orders, through the app's server (OrderListPage).
 */
public class DidiOrdersRequest extends ApiRequest {

    public DidiOrdersRequest(int page) {
        appendPath("didi_orders");
        appendPath(page);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
