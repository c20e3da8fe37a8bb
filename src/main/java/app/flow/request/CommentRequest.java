/*
 * Posts the comment text as form field comment to comment/{id}, so the server attaches it to the
 * report with that id.
 */
package app.flow.request;

import app.http.ApiRequest;
import app.http.ResponseCallback;

/**
 * Adds a comment to a report.
 */
public class CommentRequest extends ApiRequest {

    public CommentRequest(int id, String comment) {
        appendPath("comment");
        appendPath(id);
        addFormParam("comment", comment);
    }

    @Override
    public void apply(ResponseCallback callback) {
        post(callback);
    }
}
