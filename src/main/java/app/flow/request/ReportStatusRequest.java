package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Changes the status of a report: its sender revokes it (0); an approver approves (2) or rejects (3) it, with a note.
 */
public class ReportStatusRequest extends ApiRequest {

    public ReportStatusRequest(int id, int status, String comment) {
        appendPath("report");
        appendPath(id);
        addFormParam("status", status);
        addFormParam("comment", comment);
    }

    @Override
    public void apply(ResponseCallback callback) {
        putMultipart(callback);
    }
}
