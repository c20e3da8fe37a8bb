/*
 * Sends a GET to register/company with the company name as the name parameter.
 */
package app.api.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

public class CompanySignupRequest extends ApiRequest {

    public CompanySignupRequest(String company) {
        addFormParam("name", company);
        appendPath("register/company");
    }

    public void apply(ResponseCallback callback) {
    	get(callback);
    }
}
