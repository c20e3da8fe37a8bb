package app.request.item;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Item by id
 */
public class ItemQueryRequest extends ApiRequest {

    public ItemQueryRequest(int id) {
        appendPath("item");
        // Same item/id path as ItemIdRequest, but read with GET instead of DELETE.
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
