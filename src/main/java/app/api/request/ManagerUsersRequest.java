/*
 * Sends a multipart PUT to users that pairs the given uid, as manager_id, with the phone of the
 * session's current user.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.AppSession;

public class ManagerUsersRequest extends ApiRequest {

    public ManagerUsersRequest(int uid) {
        String phone = AppSession.getInstance().getUser().getPhone();
        addFormParam("manager_id", Integer.toString(uid));
        addFormParam("phone", phone);
        appendPath("users");
    }

    public void apply(ResponseCallback callback) {
    	putMultipart(callback);
    }
    
}
