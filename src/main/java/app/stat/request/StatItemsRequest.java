package app.stat.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Server ids of the current user's items in one category.
 */
public class StatItemsRequest extends ApiRequest {

    public StatItemsRequest(int categoryId) {
        appendPath("stat_items");
        appendPath(categoryId);
    }

    @Override
    public void apply(ResponseCallback callback) {
        get(callback);
    }
}
