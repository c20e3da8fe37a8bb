/*
 * Sends a multipart PUT to users with one of two field sets: the User's email, phone and nickname,
 * or only the User's phone plus a vcode.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.model.User;

public class AddUserRequest extends ApiRequest {

    public AddUserRequest(User p) {
        addFormParam("email", p.getEmail());
        addFormParam("phone", p.getPhone());
        addFormParam("nickname", p.getNickname());
        appendPath("users");
    }

    public AddUserRequest(User p, String vcode) {
        addFormParam("phone", p.getPhone());
        addFormParam("vcode", vcode);
        appendPath("users");
    }
    
    public void apply(ResponseCallback callback) {
    	putMultipart(callback);
    }
    
}
