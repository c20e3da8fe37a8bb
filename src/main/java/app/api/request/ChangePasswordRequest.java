/*
 * Sends the old and new password as form fields in a multipart PUT to the users path.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class ChangePasswordRequest extends ApiRequest {

    public ChangePasswordRequest(final String oldPassword, final String newPassword) {
        addFormParam("old_password", oldPassword);
        addFormParam("new_password", newPassword);
        appendPath("users");
    }

    public void apply(ResponseCallback callback) {
    	putMultipart(callback);
    }

}
