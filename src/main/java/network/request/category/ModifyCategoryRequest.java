/*
 * Builds a category update addressed as category/{serverId}, with name, parent id and icon id as
 * form fields sent by putMultipart; unlike creation, no group id goes along.
 */
package network.request.category;

import app.http.ApiRequest;
import app.http.ResponseCallback;

import classes.model.Category;

/**
 * rename a category or change its icon
 */
public class ModifyCategoryRequest extends ApiRequest {

    public ModifyCategoryRequest(Category category) {
        addFormParam("name", category.getName());
        addFormParam("pid", category.getParentID());
        addFormParam("avatar", category.getIconID());
        appendPath("category");
        appendPath(category.getServerID());
    }

    @Override
    public void apply(ResponseCallback callback) {
        putMultipart(callback);
    }
}
