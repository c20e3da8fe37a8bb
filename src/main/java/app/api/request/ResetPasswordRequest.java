/*
 * Builds a multipart PUT to resetpwd with the account, the client credentials, the new password
 * and the verification code.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.ValidationUtils;

/**
 * Resets the password using a verification code sent to the phone or email.
 */
public class ResetPasswordRequest extends ApiRequest {

    public ResetPasswordRequest(String account, String password, String vcode) {
        // The account goes out as phone when ValidationUtils.isPhone accepts it and as email
        // otherwise, the reverse of the test in RegisterUserRequest.
        addFormParam(ValidationUtils.isPhone(account) ? "phone" : "email", account);
        addFormParam("client_id", "YOUR_CLIENT_ID");
        addFormParam("client_secret", "YOUR_CLIENT_SECRET");
        addFormParam("password", password);
        addFormParam("vcode", vcode);
        appendPath("resetpwd");
    }

    public void apply(ResponseCallback callback) {
    	putMultipart(callback);
    }

}
