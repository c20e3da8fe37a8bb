/*
 * Posts the address as form field email to export/{id}, asking the server to send the report with
 * that id there.
 */
package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Sends a report to an e-mail address.
 */
public class ExportRequest extends ApiRequest {

    public ExportRequest(int id, String email) {
        appendPath("export");
        appendPath(id);
        addFormParam("email", email);
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
