/*
 * Fetches the "item_flow" path for the given id with get.
 */
package app.request.item;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Item flow by id
 */
public class ItemFlowRequest extends ApiRequest{

    public ItemFlowRequest(int id){
        appendPath("item_flow");
        // The id becomes the path segment after "item_flow".
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback){
        get(callback);
    }
}
