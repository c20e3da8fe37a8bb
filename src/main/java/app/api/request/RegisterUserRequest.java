/*
 * Sends a GET to register/user with the account as email when ValidationUtils.isEmail accepts it,
 * and as phone for any other string.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.ValidationUtils;

public class RegisterUserRequest extends ApiRequest {

    public RegisterUserRequest(final String email) {
        addFormParam(ValidationUtils.isEmail(email) ? "email" : "phone", email);
        appendPath("register/user");
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }
}
