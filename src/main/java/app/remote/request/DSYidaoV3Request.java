/*
 * Sends a GET to yidao/orders with the bound account's token as a form field, and
 * RelationshipListResponse reads the reply into type-4 items.
 */
package app.remote.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * The bound Yidao account's rides (RelationshipListResponse).
 */
public class DSYidaoV3Request extends ApiRequest {

    public DSYidaoV3Request(String token) {
        appendPath("yidao/orders");
        addFormParam("token", token);
    }

    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
