/*
 * Posts the search keyword as a form field to the "search_company" path.
 */
package app.request.group;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Do search company request
 */
public class CompanySearchRequest extends ApiRequest {

    public CompanySearchRequest(String keyword) {
        addFormParam("keyword", keyword);
        appendPath("search_company");
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
