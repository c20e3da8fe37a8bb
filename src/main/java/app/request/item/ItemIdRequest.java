/*
 * Uses the same "item" plus id path as ItemQueryRequest, but apply sends delete instead of get.
 */
package app.request.item;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Request for delete item by id
 */
public class ItemIdRequest extends ApiRequest{

    public ItemIdRequest(int id){
        appendPath("item");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback){
        delete(callback);
    }
}
