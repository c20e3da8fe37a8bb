package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.utils.AppSession;

/**
 * The account's Elong orders of one type (EmptyItemsHolder), with the session token.
 */
public class ElongOrderListRequest extends ApiRequest {

    public ElongOrderListRequest(String username, int type) {
        setUrl("https://m.elong.example/elong/orders");
        addFormParam("username", username);
        addFormParam("token", AppSession.getInstance().getElongToken());
        addFormParam("type", type);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
