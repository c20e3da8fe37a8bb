package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;
import classes.utils.ValidationUtils;

public class RegisterCompanyRequest extends ApiRequest {

    /**
     * Create new company.
     * 
     * @param email user email.
     * @param phone user phone.
     * @param vcode verification code.
     * @param password user password.
     * @param company company name.
     * @param address the user's name.
     * @param code the user's position.
     */
    public RegisterCompanyRequest(String email, String phone, String vcode, String password, String company,
            String address, String code) {

        addFormParam("client_id", "YOUR_CLIENT_ID");
        addFormParam("client_secret", "YOUR_CLIENT_SECRET");

        addFormParam("email", email);
        addFormParam("phone", phone);
        addFormParam("vcode", vcode);
        addFormParam("password", password);
        addFormParam("company_name", company);
        // The address argument is sent as the "name" field, and code is sent as "position".
        addFormParam("name", address);
        addFormParam("position", code);
        appendPath("register/company");
    }

    /**
     * Token-based variant: access_token and openid take the place of vcode and password. A single
     * contact value is sent as "phone" or "email", depending on its format.
     */
    public RegisterCompanyRequest(String access_token, String openid, String company, String address, String code,
            String contact) {
        addFormParam("client_id", "YOUR_CLIENT_ID");
        addFormParam("client_secret", "YOUR_CLIENT_SECRET");

        addFormParam("access_token", access_token);
        addFormParam("openid", openid);

        addFormParam("company_name", company);
        addFormParam("name", address);
        addFormParam("position", code);
        addFormParam(ValidationUtils.isPhone(contact) ? "phone" : "email", contact);
        appendPath("register/company");
    }

    public void apply(ResponseCallback callback) {
    	post(callback);
    }
    
}
