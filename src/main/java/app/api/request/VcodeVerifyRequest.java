/*
 * Sends a GET to vcode/verify with the code and the account, named phone when
 * ValidationUtils.isPhone accepts it and email otherwise.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.ValidationUtils;

/**
 * Verifies verification code against phone or email.
 */
public class VcodeVerifyRequest extends ApiRequest {

    public VcodeVerifyRequest(String account, String vcode) {
        addFormParam(ValidationUtils.isPhone(account) ? "phone" : "email", account);
        addFormParam("vcode", vcode);
        appendPath("vcode/verify");
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }

}
