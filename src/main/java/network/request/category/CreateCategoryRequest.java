package network.request.category;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.Category;

/**
 * create a category of the current group; the reply carries its id
 */
public class CreateCategoryRequest extends ApiRequest {

    public CreateCategoryRequest(Category category) {
        addFormParam("name", category.getName());
        addFormParam("pid", category.getParentID());
        addFormParam("avatar", category.getIconID());
        addFormParam("gid", category.getGroupID());
        appendPath("category");
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
