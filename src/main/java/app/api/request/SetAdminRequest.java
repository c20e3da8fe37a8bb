/*
 * Posts to set_admin with admin fixed at 2 and uid set to the given users' ids, joined by
 * User.joinIds.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.User;

import java.util.List;

public class SetAdminRequest extends ApiRequest {

    public SetAdminRequest(List<User> owners) {
        addFormParam("admin", Integer.toString(2));
        addFormParam("uid", User.joinIds(owners));
        appendPath("set_admin");
    }

    public void apply(ResponseCallback callback) {
    	post(callback);
    }

    
}
