package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.ValidationUtils;

/**
 * Requests a new verification code for a phone or email, passing the
 * {@code reset} flag to the server.
 */
public class ResetVcodeRequest extends ApiRequest {

    public ResetVcodeRequest(String account, boolean reset) {
        // Any account that is not a phone number is sent as "email", with no further check.
        addFormParam(ValidationUtils.isPhone(account) ? "phone" : "email", account);
        addFormParam("reset", ValidationUtils.resetFlag(reset));
        appendPath("vcode");
    }

    public void apply(ResponseCallback callback) {
    	post(callback);
    }
}
