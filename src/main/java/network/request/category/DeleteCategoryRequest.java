package network.request.category;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * delete a category (and its sub-categories) by server id
 */
public class DeleteCategoryRequest extends ApiRequest {

    public DeleteCategoryRequest(int id) {
        appendPath("category");
        appendPath(id);
    }

    @Override
    public void apply(ResponseCallback callback) {
        delete(callback);
    }
}
